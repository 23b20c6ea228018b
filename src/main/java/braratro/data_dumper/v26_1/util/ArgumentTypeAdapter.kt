/*
 * Supplies the game's identifier command argument type through the shared adapter interface, and
 * refuses construction unless the current game version is V261.
 */
package braratro.data_dumper.v26_1.util

import com.mojang.brigadier.arguments.ArgumentType

import net.minecraft.commands.arguments.IdentifierArgument

import braratro.data_dumper.util.CommonIdentifier
import braratro.data_dumper.util.MinecraftVersion

internal class ArgumentTypeAdapter : braratro.data_dumper.util.ArgumentTypeAdapter {
    init {
        MinecraftVersion.V261.requireCurrent()
    }

    override fun identifier(): ArgumentType<CommonIdentifier> = IdentifierArgument.id() as ArgumentType<CommonIdentifier>
}
