/*
 * Constructing this entrypoint calls requireCurrent for V261 and requires MOD_BUS to be non-null;
 * its construct method does nothing.
 */
package braratro.data_dumper.neoforge.v26_1

import dev.nyon.klf.MOD_BUS
import braratro.data_dumper.util.Entrypoint
import braratro.data_dumper.util.MinecraftVersion

class DataDumperNeoForgeEntrypoint : Entrypoint {
    constructor() {
        MinecraftVersion.V261.requireCurrent()
        requireNotNull(MOD_BUS)
    }

    override fun construct() {}
}
