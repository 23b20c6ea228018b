package braratro.data_dumper.util

import net.minecraft.core.Registry
import net.minecraft.resources.ResourceKey
import net.minecraft.tags.TagKey

/**
 * Callers use TagKeyAdapter.create directly; the implementation is resolved once, when the
 * companion first initializes.
 */
interface TagKeyAdapter {
    fun <T> create(registryKey: ResourceKey<Registry<T>>, id: CommonIdentifier): TagKey<T>

    // Delegates to the implementation found through the service loader
    companion object : TagKeyAdapter by ServiceLoaderUtil.findService<TagKeyAdapter>()
}
