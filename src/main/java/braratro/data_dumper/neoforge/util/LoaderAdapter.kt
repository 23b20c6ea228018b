/*
 * Answers the shared loader queries on NeoForge: the game directory is read once at construction,
 * the client flag comes from NeoForgeAdapter, and mod presence comes from the loading mod list.
 */
package braratro.data_dumper.neoforge.util

import net.neoforged.fml.loading.FMLPaths
import net.neoforged.fml.loading.LoadingModList
import java.nio.file.Path

class LoaderAdapter : braratro.data_dumper.util.LoaderAdapter {
    override val gameDir: Path = FMLPaths.GAMEDIR.get()
    override val isClient get() = NeoForgeAdapter.getDist().isClient
    override fun isModLoaded(modId: String) = LoadingModList.get().getModFileById(modId) != null
}
