// Stand-in for FML's loader and launcher: loads one mod as FML with KotlinLangForge does, then starts the
// stand-in dedicated server and runs the commands typed on standard input.
package net.neoforged.fml.loading

import dev.nyon.klf.MOD_BUS
import net.minecraft.resources.RegistryDataLoader
import net.minecraft.server.MinecraftServer
import net.minecraft.server.level.ServerPlayer
import net.neoforged.api.distmarker.Dist
import net.neoforged.fml.common.Mod
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent
import net.neoforged.neoforge.registries.RegisterEvent
import java.nio.file.Path

enum class FMLPaths {
    GAMEDIR;

    internal lateinit var path: Path
    fun get() = path
}

class LoadingModList private constructor() {
    internal val mods = HashMap<String, Class<*>>()
    /**
     * Gives the mod class here, whereas FML gives the mod file's info.
     */
    fun getModFileById(modId: String) = mods[modId]

    companion object {
        private val INSTANCE = LoadingModList()
        fun get() = INSTANCE
    }
}

class FMLLoader private constructor(val dist: Dist) {
    companion object {
        private lateinit var current: FMLLoader
        fun getCurrent() = current

        fun launch(gameDir: Path, modClass: String): MinecraftServer {
            current = FMLLoader(Dist.DEDICATED_SERVER)
            FMLPaths.GAMEDIR.path = gameDir
            val mod = Class.forName(modClass)
            LoadingModList.get().mods[mod.getAnnotation(Mod::class.java).value] = mod
            // A Kotlin object is its own instance; another mod class is constructed.
            runCatching { mod.getField("INSTANCE") }.getOrNull()?.get(null) ?: mod.getConstructor().newInstance()
            val registryAccess = RegistryDataLoader.load(gameDir.resolve("data"))
            MOD_BUS.post(RegisterEvent(registryAccess))
            MOD_BUS.post(FMLCommonSetupEvent())
            if (current.dist.isClient) MOD_BUS.post(FMLClientSetupEvent())
            return MinecraftServer(registryAccess)
        }

        /** --gameDir DIR, the mod class, and --player NAME --level N to type as that player. A line ending in Tab prints its suggestions. */
        @JvmStatic
        fun main(args: Array<String>) {
            val options = HashMap<String, String>()
            val mods = ArrayList<String>()
            val arguments = args.iterator()
            for (argument in arguments) if (argument.startsWith("--")) options[argument] = arguments.next() else mods += argument
            val server = launch(Path.of(options["--gameDir"] ?: "."), mods.single())
            val source = options["--player"]?.let { name ->
                ServerPlayer(name, options["--level"]?.toInt() ?: 0, server).also(server::placeNewPlayer).createCommandSourceStack()
            } ?: server.createCommandSourceStack()
            println("Server started; type a command")
            while (true) {
                val line = readlnOrNull() ?: break
                if (line.endsWith('\t')) {
                    server.commands.dispatcher.getCompletionSuggestions(line.dropLast(1), source).join().list.forEach(::println)
                } else {
                    server.commands.performPrefixedCommand(source, line)
                }
            }
        }
    }
}
