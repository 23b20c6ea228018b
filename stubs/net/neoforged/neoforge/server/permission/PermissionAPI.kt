// Stand-in for NeoForge's PermissionAPI with its default handler: a node answers with its default resolver.
package net.neoforged.neoforge.server.permission

import net.minecraft.server.level.ServerPlayer
import net.neoforged.neoforge.common.NeoForge
import net.neoforged.neoforge.server.permission.events.PermissionGatherEvent
import net.neoforged.neoforge.server.permission.nodes.PermissionNode
import java.util.UUID

object PermissionAPI {
    private val nodes = HashSet<PermissionNode<*>>()

    /** Gathers the nodes that mods add; the server does this as it starts. */
    fun initializePermissionAPI() {
        nodes += NeoForge.EVENT_BUS.post(PermissionGatherEvent.Nodes()).nodes
    }

    fun <T> getPermission(player: ServerPlayer, node: PermissionNode<T>): T {
        if (node !in nodes) throw IllegalStateException("Permission node ${node.nodeName} was not registered")
        // Derives the UUID from the name here, not the player's own UUID.
        return node.defaultResolver(player, UUID.nameUUIDFromBytes(player.name.toByteArray()), emptyArray())
    }
}
