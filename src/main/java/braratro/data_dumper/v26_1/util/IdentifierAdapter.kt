/*
 * Creates and parses identifiers with the game's Identifier factories, and returns them as
 * CommonIdentifier. The init block rejects any game version other than V261.
 */
package braratro.data_dumper.v26_1.util

import net.minecraft.resources.Identifier

import braratro.data_dumper.util.CommonIdentifier
import braratro.data_dumper.util.MinecraftVersion

internal class IdentifierAdapter : braratro.data_dumper.util.IdentifierAdapter {
    init {
        MinecraftVersion.V261.requireCurrent()
    }

    /**
     * The namespace and path are passed unchanged to the game's factory.
     */
    override fun create(namespace: String, path: String): CommonIdentifier =
        Identifier.fromNamespaceAndPath(namespace, path) as CommonIdentifier

    override fun parse(value: String): CommonIdentifier = Identifier.parse(value) as CommonIdentifier
}
