// Stand-in for the game's permission checks by op level.
package net.minecraft.server.permissions

data class PermissionLevel(val id: Int) {
    companion object {
        fun byId(id: Int) = PermissionLevel(id.coerceIn(0, 4))
    }
}

interface Permission {
    data class HasCommandLevel(val level: PermissionLevel) : Permission
}

class PermissionSet(private val level: Int) {
    fun hasPermission(permission: Permission) = permission is Permission.HasCommandLevel && permission.level.id <= level
}
