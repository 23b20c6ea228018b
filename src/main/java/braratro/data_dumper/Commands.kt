/*
 * Builds the Brigadier tree for the datadumper command, and the supplied permission check gates
 * the whole tree. It has three branches. registries lists every registry key. registry lists the
 * entry keys of one registry. entry does the same and also dumps entry contents through
 * RegistryDumper.dumpEntries, using the supplied codec lookup. The registry and entry branches
 * each accept an optional tag or regex argument that narrows the entries; those nested handlers
 * reread the key argument, so they only work beneath it. Every handler sends the chosen keys
 * through RegistryDumper.sendRegistries and returns their count as the command result.
 */
package braratro.data_dumper

import com.mojang.brigadier.builder.LiteralArgumentBuilder
import com.mojang.serialization.Codec
import kotlin.streams.asSequence
import net.minecraft.commands.CommandSourceStack
import net.minecraft.commands.Commands
import net.minecraft.core.Registry
import net.minecraft.resources.ResourceKey
import braratro.data_dumper.util.ArgumentTypeAdapter
import braratro.data_dumper.util.CommonIdentifier
import braratro.data_dumper.util.RegistryAccessAdapter.Companion.lookupRegistryOrThrow
import braratro.data_dumper.util.RegistryAdapter.Companion.getOrCreateTag
import braratro.data_dumper.util.ResourceKeyAdapter.Companion.createRegistryKey
import braratro.data_dumper.util.ResourceKeyAdapter.Companion.identifier
import braratro.data_dumper.util.SuggestResourceProvider
import braratro.data_dumper.util.TagKeyAdapter
import java.util.regex.Pattern

/**
 * permissionChecker decides who may run any subcommand, dynamicRegistryKeys feeds the suggestions
 * for entry, and dynamicRegistryCodec is passed unchanged to RegistryDumper.dumpEntries.
 */
fun buildCommands(
    permissionChecker: (CommandSourceStack) -> Boolean,
    dynamicRegistryKeys: () -> Iterable<CommonIdentifier>,
    dynamicRegistryCodec: (ResourceKey<out Registry<*>>) -> Codec<*>?,
): LiteralArgumentBuilder<CommandSourceStack> {
    val registryTag = Commands.argument("tag", TagArgumentType())
        .executes { context ->
            val registryKey = context.getArgument("key", CommonIdentifier::class.java).createRegistryKey()
            // Looks up the registry named by the key argument, which throws if it is absent, then
            // resolves the tag's holders in that registry.
            val holders = context.source.registryAccess().lookupRegistryOrThrow(registryKey)
                .getOrCreateTag(
                    TagKeyAdapter.create(
                        registryKey,
                        context.getArgument(
                            "tag", CommonIdentifier::class.java
                        )
                    )
                )
            // orElseThrow fails the command if any holder in the tag has no registry key; the keys
            // keep the tag's holder order.
            val keys = holders.map { it.unwrapKey().orElseThrow() }
            RegistryDumper.sendRegistries(context, keys)
            keys.size
        }
    val registryRegex = Commands.argument("regex", RegexArgumentType())
        .executes { context ->
            val registryKey = context.getArgument("key", CommonIdentifier::class.java).createRegistryKey()
            val registry = context.source.registryAccess().lookupRegistryOrThrow(registryKey)
            val pattern = context.getArgument("regex", Pattern::class.java)
            // find() matches anywhere in the identifier string, so the pattern stone selects an id
            // whose path is cobblestone; anchor with ^ and $ to match whole ids. Results keep the
            // registry's iteration order and are not sorted.
            val keys = registry.asHolderIdMap()
                .asSequence()
                .map { it.unwrapKey().orElseThrow() }
                .filter { pattern.matcher(it.identifier.toString()).find() }
                .toList()
            RegistryDumper.sendRegistries(context, keys)
            // Returns the number of matched keys, which is zero when nothing matches.
            keys.size
        }
    val registryCommand = Commands.literal("registry")
        .then(
            Commands.argument("key", ArgumentTypeAdapter.identifier())
                .suggests { context, builder ->
                    SuggestResourceProvider.suggestResource(
                        context.source.registryAccess()
                            .registries()
                            .map { it.key().identifier },
                        builder
                    )
                }
                .executes { context ->
                    val registryKey = context.getArgument("key", CommonIdentifier::class.java).createRegistryKey()
                    // Keys are sorted by their identifier text, so the output is alphabetical.
                    val keys = context.source.registryAccess().lookupRegistryOrThrow(registryKey)
                        .registryKeySet()
                        .sortedBy { it.identifier.toString() }
                    RegistryDumper.sendRegistries(context, keys)
                    keys.size
                }
                .then(registryTag)
                .then(registryRegex)
        )
    val entryTag = Commands.argument("tag", TagArgumentType())
        .executes { context ->
            val registryKey = context.getArgument("key", CommonIdentifier::class.java).createRegistryKey()
            val holders = context.source.registryAccess().lookupRegistryOrThrow(registryKey)
                .getOrCreateTag(
                    TagKeyAdapter.create(
                        registryKey,
                        context.getArgument(
                            "tag", CommonIdentifier::class.java
                        )
                    )
                )
            // Entries are dumped before their keys are sent; the dumper also receives the registry
            // key, the registry access and the codec lookup.
            RegistryDumper.dumpEntries(holders, registryKey, context.source.registryAccess(), dynamicRegistryCodec)
            val keys = holders.map { it.unwrapKey().orElseThrow() }
            RegistryDumper.sendRegistries(context, keys)
            keys.size
        }
    val entryRegex = Commands.argument("regex", RegexArgumentType())
        .executes { context ->
            val registryKey = context.getArgument("key", CommonIdentifier::class.java).createRegistryKey()
            val registry = context.source.registryAccess().lookupRegistryOrThrow(registryKey)
            val pattern = context.getArgument("regex", Pattern::class.java)
            // Uses the same substring match as the registry regex branch, but keeps the holders so
            // their contents can be dumped.
            val holders = registry
                .asHolderIdMap().asSequence().filter { pattern.matcher(it.unwrapKey().orElseThrow().identifier.toString()).find() }.toList()
            RegistryDumper.dumpEntries(holders, registryKey, context.source.registryAccess(), dynamicRegistryCodec)
            RegistryDumper.sendRegistries(context, holders.map { it.unwrapKey().orElseThrow() })
            holders.size
        }
    val entryCommand = Commands.literal("entry")
        .then(
            Commands.argument("key", ArgumentTypeAdapter.identifier())
                .suggests { _, builder -> SuggestResourceProvider.suggestResource(dynamicRegistryKeys(), builder) }
                .executes { context ->
                    val registryKey = context.getArgument("key", CommonIdentifier::class.java).createRegistryKey()
                    val registry = context.source.registryAccess().lookupRegistryOrThrow(registryKey)
                    // Dumps every holder of the registry in map order, while the keys sent
                    // afterwards are sorted separately.
                    RegistryDumper.dumpEntries(registry.asHolderIdMap().toList(), registryKey, context.source.registryAccess(), dynamicRegistryCodec)
                    val keys = registry.registryKeySet()
                        .sortedBy { it.identifier.toString() }
                    RegistryDumper.sendRegistries(context, keys)
                    keys.size
                }
                .then(entryTag)
                .then(entryRegex)
        )
    return Commands.literal("datadumper")
        .requires { permissionChecker(it) }
        .then(
            Commands.literal("registries")
                .executes { context ->
                    val keys = context.source.registryAccess()
                        .registries()
                        .asSequence()
                        .map { it.key() }
                        .sortedBy { it.identifier.toString() }
                        .toList()
                    RegistryDumper.sendRegistries(context, keys)
                    keys.size
                }
        )
        .then(registryCommand)
        .then(entryCommand)
}
