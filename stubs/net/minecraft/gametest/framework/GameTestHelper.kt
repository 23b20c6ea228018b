// Stand-in for the game-test helper: the level a test runs in, and its assertions.
package net.minecraft.gametest.framework

import net.minecraft.server.level.ServerLevel

class GameTestHelper(val level: ServerLevel) {
    /**
     * Fails with IllegalStateException here, not the game's own assertion exception.
     */
    fun assertTrue(condition: Boolean, message: String) = check(condition) { message }

    /** A test that returns without a failed assertion has passed; nothing more to record. */
    fun succeed() {}
}
