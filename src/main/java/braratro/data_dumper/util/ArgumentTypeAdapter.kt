/*
 * Supplies the Brigadier argument type for identifiers through an implementation that
 * ServiceLoaderUtil picks from Java's ServiceLoader.
 */
package braratro.data_dumper.util

import com.mojang.brigadier.arguments.ArgumentType
import java.util.ServiceLoader

interface ArgumentTypeAdapter {
    companion object :
        ArgumentTypeAdapter by ServiceLoaderUtil.findService(
            ArgumentTypeAdapter::class.java,
            ServiceLoader.load(ArgumentTypeAdapter::class.java),
        )

    fun identifier(): ArgumentType<CommonIdentifier>
}
