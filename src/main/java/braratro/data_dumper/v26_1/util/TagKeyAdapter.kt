/*
 * Builds a TagKey from a registry key and a CommonIdentifier, and fails construction unless the
 * version is V261.
 */
package braratro.data_dumper.v26_1.util

import net.minecraft.core.Registry
import net.minecraft.resources.Identifier
import net.minecraft.resources.ResourceKey
import net.minecraft.tags.TagKey

import braratro.data_dumper.util.CommonIdentifier
import braratro.data_dumper.util.MinecraftVersion

internal class TagKeyAdapter : braratro.data_dumper.util.TagKeyAdapter {
    init {
        MinecraftVersion.V261.requireCurrent()
    }

    /**
     * The id is cast to Identifier, so a CommonIdentifier that is not one at runtime throws a
     * ClassCastException.
     */
    override fun <T> create(registryKey: ResourceKey<Registry<T>>, id: CommonIdentifier): TagKey<T> =
        TagKey.create(registryKey, id as Identifier)
}
