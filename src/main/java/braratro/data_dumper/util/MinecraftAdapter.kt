/*
 * Has no members, yet accessing its companion still resolves an implementation through
 * ServiceLoader.
 */
package braratro.data_dumper.util

import java.util.ServiceLoader

interface MinecraftAdapter {
    companion object :
        MinecraftAdapter by ServiceLoaderUtil.findService(
            MinecraftAdapter::class.java,
            ServiceLoader.load(MinecraftAdapter::class.java),
        )
}
