// Stand-in for NeoForge's registry hooks: the data-pack registries, and deferred registration on the mod bus.
package net.neoforged.neoforge.registries

import net.minecraft.core.Registry
import net.minecraft.core.RegistryAccess
import net.minecraft.core.registries.Registries
import net.minecraft.resources.Identifier
import net.minecraft.resources.RegistryDataLoader
import net.minecraft.resources.RegistryDataLoader.RegistryData
import net.minecraft.resources.ResourceKey
import net.neoforged.bus.EventBus
import java.util.function.Supplier

object DataPackRegistriesHooks {
    /**
     * Only two registries with JSON entries; NeoForge lists every data-pack registry with its
     * codec.
     */
    fun getDataPackRegistries() = listOf(
        RegistryData(Registries.BIOME, RegistryDataLoader.JSON_CODEC),
        RegistryData(Registries.DAMAGE_TYPE, RegistryDataLoader.JSON_CODEC),
    )
}

/** Posted on the mod bus once the registries exist, to fill them. */
class RegisterEvent(private val registryAccess: RegistryAccess) {
    /**
     * One event fills any registry here; NeoForge posts one per registry, skipping other keys.
     */
    fun <T> register(registryKey: ResourceKey<out Registry<T>>, name: Identifier, value: Supplier<T>) =
        registryAccess.lookupOrThrow(registryKey).register(name, value.get())
}

class DeferredRegister<T> private constructor(private val registryKey: ResourceKey<out Registry<T>>, private val namespace: String) {
    private val entries = LinkedHashMap<String, Supplier<out T>>()

    fun <I : T> register(name: String, supplier: Supplier<I>) {
        entries[name] = supplier
    }

    fun register(bus: EventBus) = bus.addListener { event: RegisterEvent ->
        entries.forEach { (name, supplier) -> event.register(registryKey, Identifier.fromNamespaceAndPath(namespace, name), supplier::get) }
    }

    companion object {
        fun <T> create(registryKey: ResourceKey<out Registry<T>>, namespace: String) = DeferredRegister(registryKey, namespace)
    }
}
