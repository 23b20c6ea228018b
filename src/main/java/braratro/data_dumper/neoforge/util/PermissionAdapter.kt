/*
 * Declares permission-level checks as extension functions. The companion delegates them to a
 * service-loaded implementation, so callers bring them into scope with with(PermissionAdapter).
 */
package braratro.data_dumper.neoforge.util

import net.minecraft.commands.CommandSourceStack
import net.minecraft.world.entity.player.Player
import braratro.data_dumper.util.ServiceLoaderUtil

interface PermissionAdapter {
    fun CommandSourceStack.checkPermission(level: Int): Boolean
    fun Player.checkPermission(level: Int): Boolean

    companion object : PermissionAdapter by ServiceLoaderUtil.findService<PermissionAdapter>()
}
