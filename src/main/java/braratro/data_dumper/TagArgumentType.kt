/*
 * Parses a tag written as "#namespace:path" and offers tags as suggestions. parse checks for the
 * '#' before it hands the rest to the shared identifier parser, so a bare id in this slot is a
 * syntax error. listSuggestions offers the tags of the registry chosen earlier in the same
 * command, and it reads the already parsed "key" argument, so this type only works after a node of
 * that name.
 */
package braratro.data_dumper

import com.mojang.brigadier.StringReader
import com.mojang.brigadier.arguments.ArgumentType
import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType
import com.mojang.brigadier.suggestion.Suggestions
import com.mojang.brigadier.suggestion.SuggestionsBuilder
import net.minecraft.commands.SharedSuggestionProvider
import net.minecraft.network.chat.Component
import braratro.data_dumper.util.ArgumentTypeAdapter
import braratro.data_dumper.util.CommonIdentifier
import braratro.data_dumper.util.RegistryAccessAdapter.Companion.lookupRegistry
import braratro.data_dumper.util.RegistryAdapter.Companion.getTagIds
import braratro.data_dumper.util.ResourceKeyAdapter.Companion.createRegistryKey
import braratro.data_dumper.util.SuggestResourceProvider
import java.util.concurrent.CompletableFuture

/**
 * Reads "#namespace:path" and gives the identifier after the '#'.
 */
class TagArgumentType : ArgumentType<CommonIdentifier> {
    override fun parse(reader: StringReader): CommonIdentifier {
        // canRead is checked first, so empty input raises NOT_A_TAG rather than an index error.
        // The cursor is not moved, so the error points at the start of the argument.
        if (!reader.canRead() || reader.peek() != '#') throw NOT_A_TAG.createWithContext(reader)
        reader.skip()
        return ArgumentTypeAdapter.identifier().parse(reader)
    }

    /**
     * Suggests the tags of the registry named by the parent "key" argument, each with its '#';
     * none when that registry does not exist.
     */
    override fun <S> listSuggestions(context: CommandContext<S>, builder: SuggestionsBuilder): CompletableFuture<Suggestions> {
        val source = context.source as? SharedSuggestionProvider ?: return Suggestions.empty()
        val registryKey = context.getArgument("key", CommonIdentifier::class.java).createRegistryKey()
        return source.registryAccess().lookupRegistry(registryKey)
            .map { SuggestResourceProvider.suggestResource(it.getTagIds(), builder, "#") }
            .orElseGet { Suggestions.empty() }
    }

    private companion object {
        val NOT_A_TAG = SimpleCommandExceptionType(Component.literal("A tag starts with '#'"))
    }
}
