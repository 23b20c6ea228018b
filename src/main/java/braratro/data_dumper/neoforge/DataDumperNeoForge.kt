/*
 * Sets up the NeoForge side of the mod when the object is constructed. It runs the shared
 * Entrypoint lifecycle: construct immediately, init on common setup, and clientInit on client
 * setup. It registers the regex and tag command argument types and declares a boolean permission
 * node. It then registers the commands from buildCommands, passing three callbacks: a permission
 * check, a supplier of data-pack registry ids and a codec lookup by registry key. Both lookups
 * read DataPackRegistriesHooks.getDataPackRegistries() each time they are called.
 */
package braratro.data_dumper.neoforge

import com.mojang.serialization.Codec
import dev.nyon.klf.MOD_BUS
import net.minecraft.commands.CommandSourceStack
import net.minecraft.commands.synchronization.ArgumentTypeInfos
import net.minecraft.commands.synchronization.SingletonArgumentInfo
import net.minecraft.core.registries.Registries
import net.minecraft.resources.ResourceKey
import net.minecraft.server.level.ServerPlayer
import net.neoforged.fml.common.Mod
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent
import net.neoforged.neoforge.common.NeoForge
import net.neoforged.neoforge.event.RegisterCommandsEvent
import net.neoforged.neoforge.registries.DataPackRegistriesHooks
import net.neoforged.neoforge.registries.DeferredRegister
import net.neoforged.neoforge.server.permission.PermissionAPI
import net.neoforged.neoforge.server.permission.events.PermissionGatherEvent
import net.neoforged.neoforge.server.permission.nodes.PermissionNode
import net.neoforged.neoforge.server.permission.nodes.PermissionTypes
import braratro.data_dumper.DataDumper
import braratro.data_dumper.RegexArgumentType
import braratro.data_dumper.TagArgumentType
import braratro.data_dumper.buildCommands
import braratro.data_dumper.neoforge.util.PermissionAdapter
import braratro.data_dumper.util.Entrypoint
import braratro.data_dumper.util.ResourceKeyAdapter

@Mod("data_dumper")
object DataDumperNeoForge {
    /**
     * By default the node grants access only to a non-null player who passes the level 4 check, so
     * non-player sources get nothing from it.
     */
    private val permission = PermissionNode(
        "commands",
        "data_dumper",
        PermissionTypes.BOOLEAN,
        { player, _, _ -> player != null && with(PermissionAdapter) { player.checkPermission(4) } }
    )

    // Permission level 4 always passes; otherwise players fall back to the permission node.
    private fun hasPermission(source: CommandSourceStack): Boolean {
        if (with(PermissionAdapter) { source.checkPermission(4) }) return true
        val player = source.entity
        // Non-player sources that failed the level 4 check above are denied.
        if (player !is ServerPlayer) return false
        return PermissionAPI.getPermission(player, permission)
    }

    /**
     * Returns the element codec of the first data-pack registry whose key equals registryKey, or
     * null when no registry matches.
     */
    private fun codecFor(registryKey: ResourceKey<*>): Codec<*>? {
        return DataPackRegistriesHooks.getDataPackRegistries().firstOrNull { it.key() == registryKey }?.elementCodec()
    }
    /**
     * Entries added here are registered only after the register is attached to MOD_BUS below.
     */
    private val argumentTypes = DeferredRegister.create(Registries.COMMAND_ARGUMENT_TYPE, DataDumper.ID)

    init {
        // Referencing the DataDumper object forces its initialization before any Entrypoint call.
        requireNotNull(DataDumper)
        Entrypoint.construct()
        MOD_BUS.addListener { e: FMLCommonSetupEvent ->
            Entrypoint.init()
        }
        // registerByClass ties the argument class to its context-free info and returns that info
        // as the registered value.
        argumentTypes.register("regex") { ArgumentTypeInfos.registerByClass(RegexArgumentType::class.java, SingletonArgumentInfo.contextFree { RegexArgumentType() }) }
        argumentTypes.register("tag") { ArgumentTypeInfos.registerByClass(TagArgumentType::class.java, SingletonArgumentInfo.contextFree { TagArgumentType() }) }
        // Without this attachment, neither argument type above would be registered.
        argumentTypes.register(MOD_BUS)
        MOD_BUS.addListener { e: FMLClientSetupEvent -> Entrypoint.clientInit() }

        // Adding the node here lets PermissionAPI.getPermission in hasPermission resolve it.
        NeoForge.EVENT_BUS.addListener { event: PermissionGatherEvent.Nodes -> event.addNodes(permission) }

        // The id supplier maps each data-pack registry key to its identifier through
        // ResourceKeyAdapter.
        NeoForge.EVENT_BUS.addListener { event: RegisterCommandsEvent ->
            event.dispatcher.register(
                buildCommands(
                    ::hasPermission,
                    { DataPackRegistriesHooks.getDataPackRegistries().map { with(ResourceKeyAdapter) { it.key().identifier } } },
                    ::codecFor
                )
            )
        }
    }
}
