// Stand-in for the game's registries: entries by id, in the order registered, with their tags.
package net.minecraft.core

import net.minecraft.resources.Identifier
import net.minecraft.resources.ResourceKey
import net.minecraft.tags.TagKey
import java.util.Optional
import java.util.stream.Stream

class Holder<T>(private val key: ResourceKey<T>, private val value: T) {
    fun unwrapKey(): Optional<ResourceKey<T>> = Optional.of(key)
    fun value() = value
}

object HolderSet {
    class Named<T>(private val key: TagKey<T>) {
        fun key() = key
    }
}

class Registry<T>(private val key: ResourceKey<out Registry<T>>) {
    private val holders = LinkedHashMap<Identifier, Holder<T>>()
    private val tags = LinkedHashMap<TagKey<T>, List<Holder<T>>>()

    fun key() = key
    /**
     * A repeated id replaces the earlier value here. The game's registry throws on a duplicate
     * key.
     */
    fun register(id: Identifier, value: T) {
        holders[id] = Holder(ResourceKey.create(key, id), value)
    }

    fun bindTag(tag: TagKey<T>, ids: List<Identifier>) {
        tags[tag] = ids.map { holders[it] ?: throw IllegalArgumentException("$tag names $it, which is not in ${key.identifier()}") }
    }

    fun asHolderIdMap(): Iterable<Holder<T>> = holders.values
    fun registryKeySet(): Set<ResourceKey<T>> = holders.values.mapTo(LinkedHashSet()) { it.unwrapKey().get() }
    fun getTags(): Stream<HolderSet.Named<T>> = tags.keys.stream().map { HolderSet.Named(it) }
    fun getTagOrEmpty(tag: TagKey<T>): Iterable<Holder<T>> = tags[tag].orEmpty()
}

class RegistryAccess(private val registries: List<Registry<*>>) {
    fun registries(): Stream<Registry<*>> = registries.stream()

    @Suppress("UNCHECKED_CAST")
    fun <T> lookup(key: ResourceKey<out Registry<T>>): Optional<Registry<T>> =
        Optional.ofNullable(registries.firstOrNull { it.key() == key } as Registry<T>?)

    fun <T> lookupOrThrow(key: ResourceKey<out Registry<T>>): Registry<T> =
        lookup(key).orElseThrow { IllegalStateException("Missing registry: ${key.identifier()}") }
}
