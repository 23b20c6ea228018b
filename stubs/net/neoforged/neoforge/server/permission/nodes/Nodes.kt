// Stand-in for NeoForge's permission nodes and types.
package net.neoforged.neoforge.server.permission.nodes

import net.minecraft.server.level.ServerPlayer
import java.util.UUID

class PermissionType<T>

object PermissionTypes {
    val BOOLEAN = PermissionType<Boolean>()
}

class PermissionNode<T>(
    modId: String,
    nodeName: String,
    val type: PermissionType<T>,
    val defaultResolver: (ServerPlayer?, UUID, Array<out Any>) -> T,
) {
    val nodeName = "$modId.$nodeName"
}
