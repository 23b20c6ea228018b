/*
 * Reports the client side, the game directory and loaded mods through the implementation that the
 * companion object delegates to.
 */
package braratro.data_dumper.util

import java.nio.file.Path
import java.util.ServiceLoader

interface LoaderAdapter {
    companion object :
        LoaderAdapter by ServiceLoaderUtil.findService(
            LoaderAdapter::class.java,
            ServiceLoader.load(LoaderAdapter::class.java),
        )

    val isClient: Boolean
    val gameDir: Path
    fun isModLoaded(modId: String): Boolean
}
