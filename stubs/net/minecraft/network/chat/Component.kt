// Stand-in for the game's chat components, with the click and hover events of their style.
package net.minecraft.network.chat

import com.mojang.brigadier.Message
import java.util.function.UnaryOperator

interface Component : Message {
    val style: Style

    companion object {
        fun literal(text: String) = MutableComponent(text)
    }
}

class MutableComponent(override val string: String) : Component {
    override var style = Style()
        private set

    fun withStyle(update: UnaryOperator<Style>) = apply { style = update.apply(style) }
    override fun toString() = string
}

/**
 * Only click and hover events; the game's Style also carries colour, formatting and font.
 */
data class Style(val clickEvent: ClickEvent? = null, val hoverEvent: HoverEvent? = null) {
    fun withClickEvent(event: ClickEvent?) = copy(clickEvent = event)
    fun withHoverEvent(event: HoverEvent?) = copy(hoverEvent = event)
}

interface ClickEvent {
    data class CopyToClipboard(val value: String) : ClickEvent
}

interface HoverEvent {
    data class ShowText(val value: Component) : HoverEvent
}
