// Stand-in for FML's @Mod.
package net.neoforged.fml.common

@Retention(AnnotationRetention.RUNTIME)
annotation class Mod(val value: String)
