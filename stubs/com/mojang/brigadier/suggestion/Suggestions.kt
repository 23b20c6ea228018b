// Stand-in for Brigadier's suggestions.
package com.mojang.brigadier.suggestion

import com.mojang.brigadier.context.CommandContext
import java.util.concurrent.CompletableFuture

class Suggestions(val list: List<String>) {
    companion object {
        fun empty(): CompletableFuture<Suggestions> = CompletableFuture.completedFuture(Suggestions(emptyList()))
    }
}

/** Collects the texts that may replace the input from start on. */
class SuggestionsBuilder(val input: String, val start: Int) {
    val remaining = input.substring(start)
    private val result = mutableListOf<String>()

    fun suggest(text: String) = apply { if (text != remaining) result += text }
    /**
     * Sorted case-sensitively here. Real Brigadier sorts suggestions ignoring case.
     */
    fun buildFuture(): CompletableFuture<Suggestions> = CompletableFuture.completedFuture(Suggestions(result.distinct().sorted()))
}

fun interface SuggestionProvider<S> {
    fun getSuggestions(context: CommandContext<S>, builder: SuggestionsBuilder): CompletableFuture<Suggestions>
}
