// Stand-in for the game's TagKey.
package net.minecraft.tags

import net.minecraft.core.Registry
import net.minecraft.resources.Identifier
import net.minecraft.resources.ResourceKey

data class TagKey<T>(private val registry: ResourceKey<out Registry<T>>, private val location: Identifier) {
    fun location() = location
    /**
     * Prints #location; the game's TagKey prints TagKey[registry / location].
     */
    override fun toString() = "#$location"

    companion object {
        fun <T> create(registry: ResourceKey<out Registry<T>>, location: Identifier) = TagKey(registry, location)
    }
}
