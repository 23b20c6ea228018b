/*
 * Game tests that send each datadumper subcommand to the server's command dispatcher, using a
 * fresh server command source. Each test passes only if the dispatcher returns a positive result.
 * Together they cover the registries listing, a single registry, a registry filtered by tag or by
 * quoted regex, and entries filtered the same ways. Because the companion object implements the
 * interface, the default methods can be called on DataDumperTests directly.
 */
package braratro.data_dumper.test

import net.minecraft.gametest.framework.GameTestHelper

interface DataDumperTests {
    companion object : DataDumperTests

    fun testRegistriesCommand(helper: GameTestHelper) {
        val server = helper.level.server
        val source = server.createCommandSourceStack()
        val dispatcher = server.commands.dispatcher

        // Brigadier's execute returns the command's int result, or throws when parsing fails, and
        // a throw also fails the test.
        val result = dispatcher.execute("datadumper registries", source)
        helper.assertTrue(result > 0, "registries command should return positive count")
        // assertTrue only throws when its condition is false, so succeed is what marks the test as
        // passed.
        helper.succeed()
    }

    fun testRegistryCommand(helper: GameTestHelper) {
        val server = helper.level.server
        val source = server.createCommandSourceStack()
        val dispatcher = server.commands.dispatcher

        val result = dispatcher.execute("datadumper registry minecraft:block", source)
        helper.assertTrue(result > 0, "registry block command should return positive count")
        helper.succeed()
    }

    fun testRegistryTagCommand(helper: GameTestHelper) {
        val server = helper.level.server
        val source = server.createCommandSourceStack()
        val dispatcher = server.commands.dispatcher

        // The # form filters the block registry down to the minecraft:logs tag.
        val result = dispatcher.execute("datadumper registry minecraft:block #minecraft:logs", source)
        helper.assertTrue(result > 0, "registry tag command should return positive count")
        helper.succeed()
    }

    fun testRegistryRegexCommand(helper: GameTestHelper) {
        val server = helper.level.server
        val source = server.createCommandSourceStack()
        val dispatcher = server.commands.dispatcher

        // The pattern is quoted so Brigadier reads it as one string argument, keeping its dot and
        // star.
        val result = dispatcher.execute("datadumper registry minecraft:block \"stone.*\"", source)
        helper.assertTrue(result > 0, "registry regex command should return positive count")
        helper.succeed()
    }

    fun testEntryCommand(helper: GameTestHelper) {
        val server = helper.level.server
        val source = server.createCommandSourceStack()
        val dispatcher = server.commands.dispatcher

        // Unlike the other entry tests, this one names only the biome registry, with no tag or
        // pattern.
        val result = dispatcher.execute("datadumper entry minecraft:worldgen/biome", source)
        helper.assertTrue(result > 0, "entry command should return positive count")
        helper.succeed()
    }

    fun testEntryTagCommand(helper: GameTestHelper) {
        val server = helper.level.server
        val source = server.createCommandSourceStack()
        val dispatcher = server.commands.dispatcher

        val result = dispatcher.execute("datadumper entry minecraft:block #minecraft:logs", source)
        helper.assertTrue(result > 0, "entry tag command should return positive count")
        helper.succeed()
    }

    fun testEntryRegexCommand(helper: GameTestHelper) {
        val server = helper.level.server
        val source = server.createCommandSourceStack()
        val dispatcher = server.commands.dispatcher

        val result = dispatcher.execute("datadumper entry minecraft:block \"stone.*\"", source)
        helper.assertTrue(result > 0, "entry regex command should return positive count")
        helper.succeed()
    }
}
