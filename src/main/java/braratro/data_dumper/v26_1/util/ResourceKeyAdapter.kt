/*
 * Converts between CommonIdentifier and the game's ResourceKey, after checking for version V261.
 */
package braratro.data_dumper.v26_1.util

import net.minecraft.core.Registry
import net.minecraft.resources.Identifier
import net.minecraft.resources.ResourceKey

import braratro.data_dumper.util.CommonIdentifier
import braratro.data_dumper.util.MinecraftVersion

internal class ResourceKeyAdapter : braratro.data_dumper.util.ResourceKeyAdapter {
    init {
        MinecraftVersion.V261.requireCurrent()
    }

    /**
     * The receiver is cast to Identifier, so it must be one at runtime or a ClassCastException
     * follows.
     */
    override fun CommonIdentifier.createRegistryKey(): ResourceKey<Registry<Any>> =
        ResourceKey.createRegistryKey(this as Identifier)

    /**
     * Reads the key's own identifier and returns it typed as CommonIdentifier.
     */
    override val ResourceKey<*>.identifier: CommonIdentifier
        get() = identifier() as CommonIdentifier
}
