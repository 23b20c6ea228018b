/*
 * The companion delegates getDist to the implementation returned by ServiceLoaderUtil.findService,
 * so callers use NeoForgeAdapter.getDist().
 */
package braratro.data_dumper.neoforge.util

import net.neoforged.api.distmarker.Dist
import braratro.data_dumper.util.ServiceLoaderUtil

interface NeoForgeAdapter {
    fun getDist(): Dist

    companion object : NeoForgeAdapter by ServiceLoaderUtil.findService<NeoForgeAdapter>()
}
