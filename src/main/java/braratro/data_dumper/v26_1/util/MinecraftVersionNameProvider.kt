/*
 * Reports the running game's version name from SharedConstants. Unlike the other adapters here, it
 * performs no version check.
 */
package braratro.data_dumper.v26_1.util

import net.minecraft.SharedConstants

internal class MinecraftVersionNameProvider : braratro.data_dumper.util.MinecraftVersionNameProvider {
    override fun currentVersionName(): String = SharedConstants.getCurrentVersion().name()
}
