// Stand-in for NeoForge's RegisterCommandsEvent.
package net.neoforged.neoforge.event

import com.mojang.brigadier.CommandDispatcher
import net.minecraft.commands.CommandSourceStack

/**
 * Carries only the dispatcher, without build context or command selection.
 */
class RegisterCommandsEvent(val dispatcher: CommandDispatcher<CommandSourceStack>)
