// Stand-in for the game's registry keys: the fixed set of registries the stand-in server has.
package net.minecraft.core.registries

import com.google.gson.JsonElement
import net.minecraft.commands.synchronization.SingletonArgumentInfo
import net.minecraft.resources.Identifier
import net.minecraft.resources.ResourceKey

/**
 * Five keys, most with JSON entries; the game has many registries of real types.
 */
object Registries {
    val BLOCK = ResourceKey.createRegistryKey<JsonElement>(Identifier.parse("block"))
    val ITEM = ResourceKey.createRegistryKey<JsonElement>(Identifier.parse("item"))
    val COMMAND_ARGUMENT_TYPE = ResourceKey.createRegistryKey<SingletonArgumentInfo<*>>(Identifier.parse("command_argument_type"))
    val BIOME = ResourceKey.createRegistryKey<JsonElement>(Identifier.parse("worldgen/biome"))
    val DAMAGE_TYPE = ResourceKey.createRegistryKey<JsonElement>(Identifier.parse("damage_type"))
}
