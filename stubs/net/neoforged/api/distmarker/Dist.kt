// Stand-in for NeoForge's Dist.
package net.neoforged.api.distmarker

enum class Dist {
    CLIENT,
    DEDICATED_SERVER;

    val isClient get() = this == CLIENT
}
