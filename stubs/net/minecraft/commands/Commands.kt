// Stand-in for the game's command classes: the server's dispatcher, command sources and resource suggestions.
package net.minecraft.commands

import com.mojang.brigadier.CommandDispatcher
import com.mojang.brigadier.arguments.ArgumentType
import com.mojang.brigadier.builder.ArgumentBuilder
import com.mojang.brigadier.builder.LiteralArgumentBuilder
import com.mojang.brigadier.builder.RequiredArgumentBuilder
import com.mojang.brigadier.exceptions.CommandSyntaxException
import com.mojang.brigadier.suggestion.Suggestions
import com.mojang.brigadier.suggestion.SuggestionsBuilder
import net.minecraft.commands.synchronization.ArgumentTypeInfos
import net.minecraft.core.RegistryAccess
import net.minecraft.core.registries.Registries
import net.minecraft.network.chat.Component
import net.minecraft.resources.Identifier
import net.minecraft.server.MinecraftServer
import net.minecraft.server.level.ServerPlayer
import net.minecraft.server.permissions.PermissionSet
import net.minecraft.world.entity.player.Player
import net.neoforged.neoforge.common.NeoForge
import net.neoforged.neoforge.event.RegisterCommandsEvent
import java.util.concurrent.CompletableFuture
import java.util.function.Supplier
import java.util.stream.Stream

interface SharedSuggestionProvider {
    fun registryAccess(): RegistryAccess

    companion object {
        /** Suggests prefix + id where the input so far starts it, or starts prefix + the id's path. */
        fun suggestResource(ids: Stream<Identifier>, builder: SuggestionsBuilder, prefix: String = ""): CompletableFuture<Suggestions> {
            ids.forEach {
                // Plain prefix tests here. The game lower-cases the remaining input and also
                // matches from a separator such as '_' inside the id.
                if ("$prefix$it".startsWith(builder.remaining) || "$prefix${it.path}".startsWith(builder.remaining)) builder.suggest("$prefix$it")
            }
            return builder.buildFuture()
        }
    }
}

class CommandSourceStack(
    private val server: MinecraftServer,
    val entity: Player?,
    private val permissions: PermissionSet,
    private val output: (Component) -> Unit,
) : SharedSuggestionProvider {
    override fun registryAccess() = server.registryAccess()
    fun permissions() = permissions
    /**
     * allowLogging is ignored here. In the game, true also broadcasts the message to other
     * operators.
     */
    fun sendSuccess(message: Supplier<Component>, allowLogging: Boolean) = output(message.get())
}

/** The server's commands: NeoForge fills the dispatcher through RegisterCommandsEvent. */
class Commands {
    val dispatcher = CommandDispatcher<CommandSourceStack>()

    init {
        // Only the event's listeners fill the dispatcher here. The game's Commands registers its
        // built-in commands before posting the event.
        NeoForge.EVENT_BUS.post(RegisterCommandsEvent(dispatcher))
    }

    /** Runs a typed line and prints its error as the game reports it. */
    fun performPrefixedCommand(source: CommandSourceStack, command: String) {
        try {
            dispatcher.execute(command.removePrefix("/"), source)
        } catch (e: CommandSyntaxException) {
            println(e.message)
        } catch (e: Exception) {
            println("An unexpected error occurred trying to execute that command: ${e.message}")
        }
    }

    /** The tree a joining player may use; an argument type must be in the argument-type registry to be sent. */
    fun sendCommands(player: ServerPlayer) {
        val source = player.createCommandSourceStack()
        val argumentTypes = source.registryAccess().lookupOrThrow(Registries.COMMAND_ARGUMENT_TYPE)
        fun send(node: ArgumentBuilder<CommandSourceStack, *>) {
            for (child in node.arguments.filter { it.requirement.test(source) }) {
                if (child is RequiredArgumentBuilder<*, *>) {
                    val info = ArgumentTypeInfos.byClass(child.type)
                    check(argumentTypes.asHolderIdMap().any { it.value() === info }) { "Unregistered argument type ${child.type.javaClass.name}" }
                }
                send(child)
            }
        }
        send(dispatcher.root)
    }

    companion object {
        fun literal(name: String) = LiteralArgumentBuilder<CommandSourceStack>(name)
        fun <T> argument(name: String, type: ArgumentType<T>) = RequiredArgumentBuilder<CommandSourceStack, T>(name, type)
    }
}
