// Stand-in for the game's identifier argument.
package net.minecraft.commands.arguments

import com.mojang.brigadier.StringReader
import com.mojang.brigadier.arguments.ArgumentType
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType
import net.minecraft.network.chat.Component
import net.minecraft.resources.Identifier

class IdentifierArgument private constructor() : ArgumentType<Identifier> {
    override fun parse(reader: StringReader): Identifier {
        val start = reader.cursor
        while (reader.canRead() && reader.peek().let { it in 'a'..'z' || it in '0'..'9' || it in "_-.:/" }) reader.skip()
        try {
            return Identifier.parse(reader.string.substring(start, reader.cursor))
        } catch (e: IllegalArgumentException) {
            reader.cursor = start
            throw INVALID.createWithContext(reader)
        }
    }

    companion object {
        private val INVALID = SimpleCommandExceptionType(Component.literal("Invalid ID"))

        fun id() = IdentifierArgument()
    }
}
