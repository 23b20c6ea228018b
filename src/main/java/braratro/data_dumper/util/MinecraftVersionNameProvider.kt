/*
 * Exposes the running game's version name; the companion delegates to the implementation that
 * ServiceLoaderUtil.findService returns.
 */
package braratro.data_dumper.util

interface MinecraftVersionNameProvider {
    fun currentVersionName(): String

    companion object : MinecraftVersionNameProvider by ServiceLoaderUtil
        .findService<MinecraftVersionNameProvider>()
}
