// Stand-in for the game's SharedConstants: the running version is 26.1.
package net.minecraft

object SharedConstants {
    class WorldVersion(private val name: String) {
        fun name() = name
    }

    fun getCurrentVersion() = WorldVersion("26.1")
}
