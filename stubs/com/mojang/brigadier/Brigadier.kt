// Stand-in for Brigadier's dispatcher, reader and messages: registers, parses, executes and suggests over the command tree.
package com.mojang.brigadier

import com.mojang.brigadier.builder.ArgumentBuilder
import com.mojang.brigadier.builder.LiteralArgumentBuilder
import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.exceptions.CommandSyntaxException
import com.mojang.brigadier.suggestion.Suggestions
import com.mojang.brigadier.suggestion.SuggestionsBuilder
import java.util.concurrent.CompletableFuture

interface Message {
    val string: String
}

class LiteralMessage(override val string: String) : Message

fun interface Command<S> {
    fun run(context: CommandContext<S>): Int
}

class StringReader(val string: String) {
    var cursor = 0

    fun canRead() = cursor < string.length
    fun peek() = string[cursor]
    fun read() = string[cursor++]
    fun skip() {
        cursor++
    }

    /** Reads "text" or 'text'; a backslash takes the next character as it is. */
    fun readQuotedString(): String {
        if (!canRead()) return ""
        val quote = peek()
        if (quote != '"' && quote != '\'') throw CommandSyntaxException.EXPECTED_QUOTE.createWithContext(this)
        skip()
        val result = StringBuilder()
        while (canRead()) {
            val c = read()
            if (c == quote) return result.toString()
            // Here a backslash keeps whatever character follows it. Real Brigadier accepts only
            // the quote or a backslash after one and throws an invalid-escape error for any other
            // character, so a pattern such as "a\d" parses here but not in the game.
            result.append(if (c == '\\' && canRead()) read() else c)
        }
        throw CommandSyntaxException.UNCLOSED_QUOTE.createWithContext(this)
    }
}

/** Nodes are separated by one space; of sibling nodes the first that parses is taken. */
class CommandDispatcher<S> {
    val root = LiteralArgumentBuilder<S>("")

    fun register(command: LiteralArgumentBuilder<S>) {
        root.then(command)
    }

    fun execute(input: String, source: S): Int {
        val reader = StringReader(input)
        val context = CommandContext(source)
        var node: ArgumentBuilder<S, *> = root
        while (reader.canRead()) {
            if (node !== root) reader.skip()
            node = child(node, reader, context)
        }
        val command = node.command ?: throw CommandSyntaxException.UNKNOWN_COMMAND.createWithContext(reader)
        return command.run(context)
    }

    /** Suggestions from the children of the last node that the input completes. */
    fun getCompletionSuggestions(input: String, source: S): CompletableFuture<Suggestions> {
        val reader = StringReader(input)
        val context = CommandContext(source)
        var node: ArgumentBuilder<S, *> = root
        while (true) {
            val start = reader.cursor
            val next = try { child(node, reader, context) } catch (e: CommandSyntaxException) { null }
            if (next == null || !reader.canRead()) {
                val builder = SuggestionsBuilder(input, start)
                node.arguments.filter { it.requirement.test(source) }.forEach { it.listSuggestions(context, builder) }
                return builder.buildFuture()
            }
            reader.skip()
            node = next
        }
    }

    private fun child(node: ArgumentBuilder<S, *>, reader: StringReader, context: CommandContext<S>): ArgumentBuilder<S, *> {
        val start = reader.cursor
        var error: CommandSyntaxException? = null
        for (child in node.arguments.filter { it.requirement.test(context.source) }) {
            try {
                child.parse(reader, context)
                if (reader.canRead() && reader.peek() != ' ') throw CommandSyntaxException.INCORRECT_ARGUMENT.createWithContext(reader)
                // Here the first sibling that parses wins. Real Brigadier parses every relevant
                // sibling and keeps the best result, and it takes a literal that matches the input
                // before any argument.
                return child
            } catch (e: CommandSyntaxException) {
                error = error ?: e
                reader.cursor = start
            }
        }
        throw error ?: CommandSyntaxException.UNKNOWN_COMMAND.createWithContext(reader)
    }
}
