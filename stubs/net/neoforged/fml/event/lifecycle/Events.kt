// Stand-in for FML's setup events.
package net.neoforged.fml.event.lifecycle

class FMLCommonSetupEvent

class FMLClientSetupEvent
