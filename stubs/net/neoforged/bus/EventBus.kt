// Stand-in for NeoForge's event bus: a listener takes the events of its parameter's class.
package net.neoforged.bus

class EventBus {
    @PublishedApi
    internal val listeners = mutableListOf<Pair<Class<*>, (Any) -> Unit>>()

    inline fun <reified E : Any> addListener(noinline listener: (E) -> Unit) {
        listeners += E::class.java to { listener(it as E) }
    }

    fun <E : Any> post(event: E): E = event.also { listeners.filter { (type) -> type.isInstance(event) }.forEach { (_, listener) -> listener(event) } }
}
