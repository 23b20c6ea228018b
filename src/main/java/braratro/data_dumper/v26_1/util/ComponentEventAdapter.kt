/*
 * Builds chat events through the shared adapter interface: hovering shows a text component, and
 * clicking copies a string to the clipboard. Construction first checks that the current version is
 * V261.
 */
package braratro.data_dumper.v26_1.util

import net.minecraft.network.chat.ClickEvent
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.HoverEvent

import braratro.data_dumper.util.MinecraftVersion

internal class ComponentEventAdapter : braratro.data_dumper.util.ComponentEventAdapter {
    init {
        MinecraftVersion.V261.requireCurrent()
    }

    override fun showText(text: Component): HoverEvent = HoverEvent.ShowText(text)

    override fun copyToClipboard(text: String): ClickEvent = ClickEvent.CopyToClipboard(text)
}
