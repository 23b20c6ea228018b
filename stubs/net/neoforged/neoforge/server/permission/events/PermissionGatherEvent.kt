// Stand-in for NeoForge's PermissionGatherEvent.
package net.neoforged.neoforge.server.permission.events

import net.neoforged.neoforge.server.permission.nodes.PermissionNode

object PermissionGatherEvent {
    class Nodes {
        val nodes = ArrayList<PermissionNode<*>>()

        fun addNodes(vararg nodes: PermissionNode<*>) {
            this.nodes += nodes
        }
    }
}
