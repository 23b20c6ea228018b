package braratro.data_dumper

import com.google.gson.GsonBuilder
import com.mojang.brigadier.context.CommandContext
import com.mojang.serialization.Codec
import com.mojang.serialization.JsonOps
import net.minecraft.commands.CommandSourceStack
import net.minecraft.core.Holder
import net.minecraft.core.Registry
import net.minecraft.core.RegistryAccess
import net.minecraft.network.chat.Component
import net.minecraft.resources.RegistryOps
import net.minecraft.resources.ResourceKey
import braratro.data_dumper.util.ComponentEventAdapter
import braratro.data_dumper.util.DataResultAdapter
import braratro.data_dumper.util.LoaderAdapter
import braratro.data_dumper.util.ResourceKeyAdapter.Companion.identifier
import java.nio.file.Files

object RegistryDumper {
    private val GSON = GsonBuilder().setPrettyPrinting().create()

    /**
     * Sends the ids, one a line in the order given, as one message that copies them all when
     * clicked.
     */
    fun sendRegistries(context: CommandContext<CommandSourceStack>, keys: List<ResourceKey<*>>) {
        // One id per line, e.g. two keys give "minecraft:oak_log\nminecraft:birch_log"; an empty
        // list sends an empty message.
        val ids = keys.joinToString("\n") { it.identifier.toString() }
        // The copy and hover text are the same ids as the message; allowLogging false keeps this
        // reply to the sender.
        context.source.sendSuccess({
            Component.literal(ids).withStyle {
                it.withClickEvent(ComponentEventAdapter.copyToClipboard(ids))
                    .withHoverEvent(ComponentEventAdapter.showText(Component.literal("Click to copy")))
            }
        }, false)
    }

    /**
     * Writes each entry, encoded by the registry's data-pack codec, to
     * <game dir>/data_dumper/<namespace>/<registry path>/<path>.json, the layout of a data pack's
     * data folder. A registry without a codec is not a data-pack one and dumps nothing.
     */
    fun dumpEntries(
        holders: Iterable<Holder<*>>,
        registryKey: ResourceKey<out Registry<*>>,
        registryAccess: RegistryAccess,
        dynamicRegistryCodec: (ResourceKey<out Registry<*>>) -> Codec<*>?,
    ) {
        // The codec is looked up by registry key, so it is taken to encode that registry's values;
        // the cast lets it take holder.value() of unknown type.
        @Suppress("UNCHECKED_CAST")
        val codec = dynamicRegistryCodec(registryKey) as Codec<Any?>?
        if (codec == null) {
            DataDumper.LOGGER.warn("{} is not a data-pack registry, so no entries are dumped", registryKey.identifier)
            return
        }
        // Entries refer to other registries' entries, which only registry ops can encode.
        val ops = RegistryOps.create(JsonOps.INSTANCE, registryAccess)
        val dumpDir = LoaderAdapter.gameDir.resolve(DataDumper.ID)
        for (holder in holders) {
            // A holder without a key throws here, and the loop stops.
            val id = holder.unwrapKey().orElseThrow().identifier
            // An entry that fails to encode throws and stops the loop; files already written stay.
            val json = with(DataResultAdapter) { codec.encodeStart(ops, holder.value()).getOrThrow() }
            // The namespace comes from the entry and the path from the registry, e.g.
            // minecraft:plains in minecraft:worldgen/biome gives
            // minecraft/worldgen/biome/plains.json.
            val file = dumpDir.resolve("${id.namespace}/${registryKey.identifier.path}/${id.path}.json")
            // Created for every entry, since an entry's path may hold slashes of its own.
            Files.createDirectories(file.parent)
            // An existing file from an earlier dump is overwritten.
            Files.writeString(file, GSON.toJson(json))
        }
    }
}
