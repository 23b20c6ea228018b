// Stand-in for Brigadier's syntax errors.
package com.mojang.brigadier.exceptions

import com.mojang.brigadier.LiteralMessage
import com.mojang.brigadier.Message
import com.mojang.brigadier.StringReader

/**
 * The message here quotes all input before the cursor. Real Brigadier quotes at most the last ten
 * characters.
 */
class CommandSyntaxException(val rawMessage: Message, input: String? = null, cursor: Int = 0) :
    Exception(if (input == null) rawMessage.string else "${rawMessage.string} at position $cursor: ${input.take(cursor)}<--[HERE]") {
    companion object {
        val UNKNOWN_COMMAND = SimpleCommandExceptionType(LiteralMessage("Unknown or incomplete command"))
        val INCORRECT_ARGUMENT = SimpleCommandExceptionType(LiteralMessage("Incorrect argument for command"))
        val EXPECTED_QUOTE = SimpleCommandExceptionType(LiteralMessage("Expected quote to start a string"))
        val UNCLOSED_QUOTE = SimpleCommandExceptionType(LiteralMessage("Unclosed quoted string"))
    }
}

class SimpleCommandExceptionType(private val message: Message) {
    fun createWithContext(reader: StringReader) = CommandSyntaxException(message, reader.string, reader.cursor)
}
