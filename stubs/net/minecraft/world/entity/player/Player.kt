// Stand-in for the game's Player.
package net.minecraft.world.entity.player

import net.minecraft.server.permissions.PermissionSet

open class Player(private val permissions: PermissionSet) {
    fun permissions() = permissions
}
