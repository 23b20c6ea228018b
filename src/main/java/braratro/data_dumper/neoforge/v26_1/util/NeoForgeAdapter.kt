/*
 * Adapter for NeoForge on the V261 Minecraft version that reads the loader's distribution once and
 * caches it.
 */
package braratro.data_dumper.neoforge.v26_1.util

import net.neoforged.api.distmarker.Dist
import net.neoforged.fml.loading.FMLLoader
import braratro.data_dumper.util.MinecraftVersion

class NeoForgeAdapter :
    braratro.data_dumper.neoforge.util.NeoForgeAdapter {

    /**
     * This runs before the dist initializer because Kotlin initializes in declaration order, so
     * the version check comes before FMLLoader is read.
     */
    init {
        MinecraftVersion.V261.requireCurrent()
    }

    private val dist: Dist = FMLLoader.getCurrent().dist

    override fun getDist(): Dist = dist
}
