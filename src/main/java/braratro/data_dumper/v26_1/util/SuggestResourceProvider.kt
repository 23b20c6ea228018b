/*
 * Forwards Brigadier resource suggestions to SharedSuggestionProvider, treating the incoming
 * CommonIdentifier stream as a stream of the game's Identifier. Construction requires version
 * V261. The returned future completes with the suggestions that the builder collects.
 */
package braratro.data_dumper.v26_1.util

import com.mojang.brigadier.suggestion.Suggestions
import com.mojang.brigadier.suggestion.SuggestionsBuilder

import java.util.concurrent.CompletableFuture
import java.util.stream.Stream

import net.minecraft.commands.SharedSuggestionProvider
import net.minecraft.resources.Identifier

import braratro.data_dumper.util.CommonIdentifier
import braratro.data_dumper.util.MinecraftVersion

internal class SuggestResourceProvider : braratro.data_dumper.util.SuggestResourceProvider {
    init {
        MinecraftVersion.V261.requireCurrent()
    }

    override fun suggestResource(
        identifiers: Stream<CommonIdentifier>,
        builder: SuggestionsBuilder,
        prefix: String?
    ): CompletableFuture<Suggestions> =
        @Suppress("UNCHECKED_CAST")
        run {
            // Stream generics are erased, so this cast is unchecked and succeeds immediately.
            // Elements are checked only when the suggestion code reads them as Identifier.
            val nativeStream = identifiers as Stream<Identifier>
            // A non-null prefix selects the overload that takes one; a null prefix falls back to
            // the plain overload.
            if (prefix != null) {
                SharedSuggestionProvider.suggestResource(nativeStream, builder, prefix)
            } else {
                SharedSuggestionProvider.suggestResource(nativeStream, builder)
            }
        }
}
