/*
 * Builds chat events, a hover that shows a component and a click that copies a string, through an
 * implementation resolved when the companion first initializes.
 */
package braratro.data_dumper.util

import java.util.ServiceLoader
import net.minecraft.network.chat.ClickEvent
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.HoverEvent

interface ComponentEventAdapter {
    companion object :
        ComponentEventAdapter by ServiceLoaderUtil.findService(
            ComponentEventAdapter::class.java,
            ServiceLoader.load(ComponentEventAdapter::class.java),
        )

    fun showText(text: Component): HoverEvent
    fun copyToClipboard(text: String): ClickEvent
}
