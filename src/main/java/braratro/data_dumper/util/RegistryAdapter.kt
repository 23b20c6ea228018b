/*
 * Adds tag queries on Registry as member extensions, forwarded through the companion to the
 * implementation found by ServiceLoaderUtil.
 */
package braratro.data_dumper.util

import java.util.stream.Stream

import net.minecraft.core.Holder
import net.minecraft.core.Registry
import net.minecraft.tags.TagKey

interface RegistryAdapter {
    /**
     * Takes Registry<*>, so tag ids can be listed without knowing the registry's element type.
     */
    fun Registry<*>.getTagIds(): Stream<CommonIdentifier>

    fun <T> Registry<T>.getOrCreateTag(tagKey: TagKey<T>): Iterable<Holder<T>>

    companion object : RegistryAdapter by ServiceLoaderUtil
        .findService<RegistryAdapter>()
}
