/*
 * Maps the shared registry-lookup calls onto RegistryAccess, after confirming that the current
 * version is V261.
 */
package braratro.data_dumper.v26_1.util

import java.util.Optional

import net.minecraft.core.Registry
import net.minecraft.core.RegistryAccess
import net.minecraft.resources.ResourceKey

import braratro.data_dumper.util.MinecraftVersion

internal class RegistryAccessAdapter : braratro.data_dumper.util.RegistryAccessAdapter {
    init {
        MinecraftVersion.V261.requireCurrent()
    }

    /**
     * A registry that is absent yields an empty Optional, so callers can test for it.
     */
    override fun <T> RegistryAccess.lookupRegistry(registryKey: ResourceKey<Registry<T>>): Optional<Registry<T>> =
        lookup(registryKey)

    /**
     * Use this variant when the registry must exist; a missing key throws instead of returning
     * empty.
     */
    override fun <T> RegistryAccess.lookupRegistryOrThrow(registryKey: ResourceKey<Registry<T>>): Registry<T> =
        lookupOrThrow(registryKey)
}
