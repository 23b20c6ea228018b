// Stand-in for the game's resource classes: Identifier, ResourceKey, RegistryOps, and the loader that builds
// the registries from the game directory's data folder, laid out as a data pack.
package net.minecraft.resources

import braratro.data_dumper.util.CommonIdentifier
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.mojang.serialization.Codec
import com.mojang.serialization.DataResult
import com.mojang.serialization.DynamicOps
import net.minecraft.commands.synchronization.ArgumentTypeInfos
import net.minecraft.core.Registry
import net.minecraft.core.RegistryAccess
import net.minecraft.core.registries.Registries
import net.minecraft.tags.TagKey
import java.nio.file.Files
import java.nio.file.Path
import kotlin.io.path.extension
import kotlin.io.path.invariantSeparatorsPathString
import kotlin.io.path.isDirectory
import kotlin.io.path.listDirectoryEntries
import kotlin.io.path.name
import kotlin.io.path.readText
import kotlin.streams.toList

/** The game's Identifier as the mod's IdentifierMixin makes it: a CommonIdentifier. */
data class Identifier(override val namespace: String, override val path: String) : CommonIdentifier {
    init {
        require(namespace.matches(Regex("[a-z0-9_.-]+")) && path.matches(Regex("[a-z0-9_./-]+"))) { "Invalid identifier $namespace:$path" }
    }

    override fun toString() = "$namespace:$path"

    companion object {
        fun fromNamespaceAndPath(namespace: String, path: String) = Identifier(namespace, path)

        /** "path" alone is in the minecraft namespace. */
        fun parse(value: String) = value.split(':', limit = 2).let { if (it.size == 1) Identifier("minecraft", it[0]) else Identifier(it[0], it[1]) }
    }
}

data class ResourceKey<T>(private val registryName: Identifier, private val location: Identifier) {
    fun identifier() = location

    companion object {
        private val ROOT = Identifier.parse("root")

        fun <T> createRegistryKey(location: Identifier) = ResourceKey<Registry<T>>(ROOT, location)
        fun <T> create(registry: ResourceKey<out Registry<T>>, location: Identifier) = ResourceKey<T>(registry.location, location)
    }
}

/** Ops that can also reach the entries of other registries. */
class RegistryOps<T> private constructor(delegate: DynamicOps<T>, val lookupProvider: RegistryAccess) : DynamicOps<T> by delegate {
    companion object {
        fun <T> create(delegate: DynamicOps<T>, lookupProvider: RegistryAccess) = RegistryOps(delegate, lookupProvider)
    }
}

/**
 * Reads a fixed four registries straight from JSON files and fills the command argument types by
 * bootstrap, unlike the game's loader, which decodes each data-pack registry with its codec
 * through the resource manager.
 */
object RegistryDataLoader {
    class RegistryData<T>(private val key: ResourceKey<out Registry<T>>, private val elementCodec: Codec<T>) {
        fun key() = key
        fun elementCodec() = elementCodec
    }

    /** The element codec of the stand-in's data-pack registries, whose entries are the parsed JSON files. */
    val JSON_CODEC = object : Codec<JsonElement> {
        override fun <T> encodeStart(ops: DynamicOps<T>, input: JsonElement) = DataResult.success(encode(ops, input))

        private fun <T> encode(ops: DynamicOps<T>, json: JsonElement): T = when {
            json.isJsonObject -> ops.createMap(json.asJsonObject.entrySet().associate { ops.createString(it.key) to encode(ops, it.value) })
            json.isJsonArray -> ops.createList(json.asJsonArray.map { encode(ops, it) }.stream())
            !json.isJsonPrimitive -> ops.empty()
            json.asJsonPrimitive.isBoolean -> ops.createBoolean(json.asBoolean)
            json.asJsonPrimitive.isNumber -> ops.createNumeric(json.asNumber)
            else -> ops.createString(json.asString)
        }
    }

    /** data/<ns>/<registry path>/<path>.json is entry <ns>:<path>; data/<ns>/tags/<registry path>/<path>.json, tag #<ns>:<path>. */
    fun load(dataDir: Path): RegistryAccess {
        val fromFiles = listOf(Registries.BLOCK, Registries.ITEM, Registries.BIOME, Registries.DAMAGE_TYPE).map { key ->
            Registry(key).apply {
                val path = key.identifier().path
                files(dataDir, path).forEach { (id, json) -> register(id, json) }
                // Each tag value must be a plain identifier string; the game also accepts #tag
                // references and objects with id and required, and a replace flag, which here fail
                // or are ignored.
                files(dataDir, "tags/$path").forEach { (id, json) ->
                    bindTag(TagKey.create(key, id), json.asJsonObject["values"].asJsonArray.map { Identifier.parse(it.asString) })
                }
            }
        }
        return RegistryAccess(fromFiles + Registry(Registries.COMMAND_ARGUMENT_TYPE).also(ArgumentTypeInfos::bootstrap))
    }

    private fun files(dataDir: Path, folder: String): List<Pair<Identifier, JsonElement>> =
        (if (dataDir.isDirectory()) dataDir.listDirectoryEntries() else emptyList()).flatMap { namespace ->
            val root = namespace.resolve(folder)
            if (!root.isDirectory()) return@flatMap emptyList()
            Files.walk(root).use { files -> files.filter { it.extension == "json" }.toList() }.map {
                val path = root.relativize(it).invariantSeparatorsPathString.removeSuffix(".json")
                Identifier(namespace.name, path) to JsonParser.parseString(it.readText())
            }
        }
}
