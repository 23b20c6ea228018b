// Stand-in for Brigadier's argument builders; here a builder is also the node of the tree it builds.
package com.mojang.brigadier.builder

import com.mojang.brigadier.Command
import com.mojang.brigadier.StringReader
import com.mojang.brigadier.arguments.ArgumentType
import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.exceptions.CommandSyntaxException
import com.mojang.brigadier.suggestion.SuggestionProvider
import com.mojang.brigadier.suggestion.Suggestions
import com.mojang.brigadier.suggestion.SuggestionsBuilder
import java.util.concurrent.CompletableFuture
import java.util.function.Predicate

abstract class ArgumentBuilder<S, T : ArgumentBuilder<S, T>> {
    val arguments = mutableListOf<ArgumentBuilder<S, *>>()
    var command: Command<S>? = null
        private set
    var requirement: Predicate<S> = Predicate { true }
        private set

    @Suppress("UNCHECKED_CAST")
    private fun self() = this as T

    fun then(argument: ArgumentBuilder<S, *>): T = self().also { arguments += argument }
    fun executes(command: Command<S>): T = self().also { this.command = command }
    fun requires(requirement: Predicate<S>): T = self().also { this.requirement = requirement }

    /** Reads this node from the reader, keeping an argument's value in the context. */
    abstract fun parse(reader: StringReader, context: CommandContext<S>)
    abstract fun listSuggestions(context: CommandContext<S>, builder: SuggestionsBuilder): CompletableFuture<Suggestions>
}

class LiteralArgumentBuilder<S>(val literal: String) : ArgumentBuilder<S, LiteralArgumentBuilder<S>>() {
    override fun parse(reader: StringReader, context: CommandContext<S>) {
        if (!reader.string.startsWith(literal, reader.cursor)) throw CommandSyntaxException.UNKNOWN_COMMAND.createWithContext(reader)
        reader.cursor += literal.length
    }

    /**
     * The match here is case-sensitive. Real Brigadier compares the literal with the lower-cased
     * remaining input.
     */
    override fun listSuggestions(context: CommandContext<S>, builder: SuggestionsBuilder) =
        builder.apply { if (literal.startsWith(remaining)) suggest(literal) }.buildFuture()
}

class RequiredArgumentBuilder<S, T>(val name: String, val type: ArgumentType<T>) :
    ArgumentBuilder<S, RequiredArgumentBuilder<S, T>>() {
    private var suggestionsProvider: SuggestionProvider<S>? = null

    fun suggests(provider: SuggestionProvider<S>) = also { suggestionsProvider = provider }

    override fun parse(reader: StringReader, context: CommandContext<S>) {
        context.arguments[name] = type.parse(reader)
    }

    override fun listSuggestions(context: CommandContext<S>, builder: SuggestionsBuilder) =
        suggestionsProvider?.getSuggestions(context, builder) ?: type.listSuggestions(context, builder)
}
