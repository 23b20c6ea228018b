// Stand-in for the game's dedicated server: its registries, its commands and its console.
package net.minecraft.server

import net.minecraft.commands.CommandSourceStack
import net.minecraft.commands.Commands
import net.minecraft.core.RegistryAccess
import net.minecraft.server.level.ServerPlayer
import net.minecraft.server.permissions.PermissionSet
import net.neoforged.neoforge.server.permission.PermissionAPI

class MinecraftServer(private val registryAccess: RegistryAccess) {
    init {
        PermissionAPI.initializePermissionAPI()
    }

    val commands = Commands()

    fun registryAccess() = registryAccess

    /** The console, at op level 4, printing what it is sent. */
    fun createCommandSourceStack() = CommandSourceStack(this, null, PermissionSet(4)) { println(it.string) }

    fun placeNewPlayer(player: ServerPlayer) = commands.sendCommands(player)
}
