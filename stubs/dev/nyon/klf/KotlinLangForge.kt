// Stand-in for KotlinLangForge: the bus of the mod being loaded.
package dev.nyon.klf

import net.neoforged.bus.EventBus

val MOD_BUS = EventBus()
