// Stand-in for the game's argument type infos: what lets an argument node be sent to a player.
package net.minecraft.commands.synchronization

import com.mojang.brigadier.arguments.ArgumentType
import net.minecraft.commands.arguments.IdentifierArgument
import net.minecraft.core.Registry
import net.minecraft.resources.Identifier
import java.util.function.Supplier

class SingletonArgumentInfo<A : ArgumentType<*>> private constructor(private val constructor: Supplier<A>) {
    companion object {
        fun <A : ArgumentType<*>> contextFree(constructor: Supplier<A>) = SingletonArgumentInfo(constructor)
    }
}

object ArgumentTypeInfos {
    private val BY_CLASS = HashMap<Class<*>, SingletonArgumentInfo<*>>()

    fun <A : ArgumentType<*>, I : SingletonArgumentInfo<A>> registerByClass(infoClass: Class<A>, info: I): I =
        info.also { BY_CLASS[infoClass] = it }

    fun byClass(type: ArgumentType<*>) = BY_CLASS[type.javaClass] ?: throw IllegalArgumentException("Unrecognized argument type $type")

    /**
     * Registers only the identifier argument here. The game's bootstrap registers every built-in
     * argument type.
     */
    fun bootstrap(registry: Registry<SingletonArgumentInfo<*>>) = registry.register(
        Identifier.parse("identifier"),
        registerByClass(IdentifierArgument::class.java, SingletonArgumentInfo.contextFree(IdentifierArgument::id)),
    )
}
