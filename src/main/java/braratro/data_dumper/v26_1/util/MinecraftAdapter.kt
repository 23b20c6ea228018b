/*
 * Marker adapter whose only behaviour is failing construction unless the current version is V261.
 */
package braratro.data_dumper.v26_1.util

import braratro.data_dumper.util.MinecraftVersion

internal class MinecraftAdapter : braratro.data_dumper.util.MinecraftAdapter {
    init {
        MinecraftVersion.V261.requireCurrent()
    }
}
