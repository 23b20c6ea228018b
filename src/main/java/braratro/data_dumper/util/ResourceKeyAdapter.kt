/*
 * Converts between CommonIdentifier and ResourceKey; the companion forwards to the implementation
 * that ServiceLoaderUtil.findService returns.
 */
package braratro.data_dumper.util

import net.minecraft.core.Registry
import net.minecraft.resources.ResourceKey

interface ResourceKeyAdapter {
    fun CommonIdentifier.createRegistryKey(): ResourceKey<Registry<Any>>

    /**
     * This extension property is readable only where a ResourceKeyAdapter is the receiver in
     * scope.
     */
    val ResourceKey<*>.identifier: CommonIdentifier

    companion object : ResourceKeyAdapter by ServiceLoaderUtil
        .findService<ResourceKeyAdapter>()
}
