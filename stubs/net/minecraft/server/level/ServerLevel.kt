// Stand-in for the game's server-side player and level.
package net.minecraft.server.level

import net.minecraft.commands.CommandSourceStack
import net.minecraft.network.chat.Component
import net.minecraft.server.MinecraftServer
import net.minecraft.server.permissions.PermissionSet
import net.minecraft.world.entity.player.Player

class ServerLevel(val server: MinecraftServer)

/** A player of the given op level, printing each message it is sent with its hover text and click action. */
open class ServerPlayer(val name: String, level: Int, private val server: MinecraftServer) : Player(PermissionSet(level)) {
    open fun sendSystemMessage(message: Component) {
        println(message.string)
        println("  (hover: ${message.style.hoverEvent}, click: ${message.style.clickEvent})")
    }

    fun createCommandSourceStack() = CommandSourceStack(server, this, permissions(), ::sendSystemMessage)
}
