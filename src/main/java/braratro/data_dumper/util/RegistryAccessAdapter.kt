/*
 * Offers registry lookups on RegistryAccess as member extensions. The companion forwards every
 * call to the implementation that ServiceLoaderUtil.findService returns, evaluated once when the
 * companion initializes.
 */
package braratro.data_dumper.util

import java.util.Optional

import net.minecraft.core.Registry
import net.minecraft.core.RegistryAccess
import net.minecraft.resources.ResourceKey

interface RegistryAccessAdapter {
    fun <T> RegistryAccess.lookupRegistry(registryKey: ResourceKey<Registry<T>>): Optional<Registry<T>>

    /**
     * Because these are member extensions, callers need a RegistryAccessAdapter in scope, for
     * example with(RegistryAccessAdapter) { ... }.
     */
    fun <T> RegistryAccess.lookupRegistryOrThrow(registryKey: ResourceKey<Registry<T>>): Registry<T>

    companion object : RegistryAccessAdapter by ServiceLoaderUtil
    .findService<RegistryAccessAdapter>()
}
