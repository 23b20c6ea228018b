/*
 * Maps an integer permission level onto the V261 permission API for command sources and players,
 * after the constructor checks the running version.
 */
package braratro.data_dumper.neoforge.v26_1.util

import net.minecraft.commands.CommandSourceStack
import net.minecraft.server.permissions.Permission
import net.minecraft.server.permissions.PermissionLevel
import net.minecraft.world.entity.player.Player
import braratro.data_dumper.util.MinecraftVersion

class PermissionAdapter :
    braratro.data_dumper.neoforge.util.PermissionAdapter {

    init {
        MinecraftVersion.V261.requireCurrent()
    }

    /**
     * Turns the int into a level with PermissionLevel.byId and asks the holder's permissions for
     * that command level; the Player variant works the same way.
     */
    override fun CommandSourceStack.checkPermission(level: Int): Boolean =
        permissions().hasPermission(Permission.HasCommandLevel(PermissionLevel.byId(level)))

    override fun Player.checkPermission(level: Int): Boolean =
        permissions().hasPermission(Permission.HasCommandLevel(PermissionLevel.byId(level)))
}
