package braratro.data_dumper.mixin

import net.minecraft.resources.Identifier
import org.spongepowered.asm.mixin.Mixin
import braratro.data_dumper.util.CommonIdentifier

/**
 * Makes the game's Identifier a CommonIdentifier, so the adapters can cast between the two; its
 * getNamespace() and getPath() already implement the interface.
 */
@Mixin(Identifier::class)
abstract class IdentifierMixin : CommonIdentifier
