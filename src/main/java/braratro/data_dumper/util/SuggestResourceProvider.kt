/*
 * Builds Brigadier command suggestions from identifiers, with an optional prefix. The companion
 * object forwards the stream form to an implementation found by the service loader, and adds an
 * Iterable form that turns its input into a stream first.
 */
package braratro.data_dumper.util

import com.google.common.collect.Streams
import com.mojang.brigadier.suggestion.Suggestions
import com.mojang.brigadier.suggestion.SuggestionsBuilder

import java.util.concurrent.CompletableFuture
import java.util.stream.Stream

interface SuggestResourceProvider {
    fun suggestResource(
        identifiers: Stream<CommonIdentifier>,
        builder: SuggestionsBuilder,
        prefix: String? = null
    ): CompletableFuture<Suggestions>

    // Delegates to the implementation found through the service loader
    companion object : SuggestResourceProvider by ServiceLoaderUtil.findService<SuggestResourceProvider>() {
        // Wraps the Iterable with Guava's Streams.stream, then calls the delegated stream overload
        // with the same builder and prefix.
        fun suggestResource(
            identifiers: Iterable<CommonIdentifier>,
            builder: SuggestionsBuilder,
            prefix: String? = null
        ): CompletableFuture<Suggestions> =
            suggestResource(Streams.stream(identifiers), builder, prefix)
    }
}
