/*
 * Reads tag data from a registry for the shared adapter interface, and is gated on version V261.
 */
package braratro.data_dumper.v26_1.util

import java.util.stream.Stream

import net.minecraft.core.Holder
import net.minecraft.core.Registry
import net.minecraft.tags.TagKey

import braratro.data_dumper.util.CommonIdentifier
import braratro.data_dumper.util.MinecraftVersion

internal class RegistryAdapter : braratro.data_dumper.util.RegistryAdapter {
    init {
        MinecraftVersion.V261.requireCurrent()
    }

    /**
     * Each tag set contributes its key's location, so the stream holds one CommonIdentifier per
     * tag.
     */
    override fun Registry<*>.getTagIds(): Stream<CommonIdentifier> =
        getTags().map { it.key().location() as CommonIdentifier }

    /**
     * Delegates to getTagOrEmpty, so an unknown tag key yields an empty iterable rather than an
     * error.
     */
    override fun <T> Registry<T>.getOrCreateTag(tagKey: TagKey<T>): Iterable<Holder<T>> = getTagOrEmpty(tagKey)
}
