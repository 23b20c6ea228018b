/*
 * Boots one server for the whole class in @BeforeAll, on a temporary copy of stubs/run, and every
 * test shares that server and its game directory. Player instances join that server and keep what
 * it sends them. list() turns one reply into id lines, and suggest() asks the dispatcher for
 * completions as the server's own source. The shared bodies from DataDumperTests run on a
 * GameTestHelper. The other tests check listing order, dumped files, permission filtering, the '#'
 * rule and suggestions.
 */
package braratro.data_dumper.neoforge

import com.google.gson.JsonParser
import com.mojang.brigadier.exceptions.CommandSyntaxException
import net.minecraft.commands.CommandSourceStack
import net.minecraft.gametest.framework.GameTestHelper
import net.minecraft.network.chat.ClickEvent
import net.minecraft.network.chat.Component
import net.minecraft.server.MinecraftServer
import net.minecraft.server.level.ServerLevel
import net.minecraft.server.level.ServerPlayer
import net.neoforged.fml.loading.FMLLoader
import braratro.data_dumper.test.DataDumperTests
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import org.junit.jupiter.api.io.TempDir
import java.nio.file.Path
import kotlin.io.path.exists
import kotlin.io.path.readText

/**
 * Runs the mod's game tests, and the rules its commands rest on, on the stand-in server started
 * with the mod on a copy of the sample game directory.
 */
class DataDumperNeoForgeTest : DataDumperTests {
    companion object {
        lateinit var gameDir: Path
        lateinit var server: MinecraftServer

        @BeforeAll
        @JvmStatic
        fun start(@TempDir dir: Path) {
            // Copying into a fresh temporary directory keeps files dumped by the tests out of
            // stubs/run, and gives each run the same starting data.
            Path.of("stubs/run").toFile().copyRecursively(dir.toFile())
            gameDir = dir
            server = FMLLoader.launch(dir, DataDumperNeoForge::class.java.name)
        }
    }

    /** Joins the server, which sends it the command tree, and keeps what it is sent. */
    private class Player(level: Int) : ServerPlayer("tester", level, server) {
        val messages = mutableListOf<Component>()

        init {
            server.placeNewPlayer(this)
        }

        /**
         * Keeps every system message sent to this player in order, so list() can take the single
         * reply to one command.
         */
        override fun sendSystemMessage(message: Component) {
            messages += message
        }
    }

    /**
     * Calls the dispatcher directly rather than performPrefixedCommand, so a syntax error reaches
     * the test as a CommandSyntaxException instead of being printed.
     */
    private fun execute(command: String, source: CommandSourceStack) = server.commands.dispatcher.execute(command, source)

    /** The ids that an op sees listed. */
    private fun list(command: String) = Player(4).apply { execute(command, createCommandSourceStack()) }.messages.single().string.lines()

    private fun suggest(input: String) =
        server.commands.dispatcher.getCompletionSuggestions(input, server.createCommandSourceStack()).join().list

    private fun helper() = GameTestHelper(ServerLevel(server))

    @Test fun registries() = testRegistriesCommand(helper())
    @Test fun registry() = testRegistryCommand(helper())
    @Test fun registryTag() = testRegistryTagCommand(helper())
    @Test fun registryRegex() = testRegistryRegexCommand(helper())
    @Test fun entry() = testEntryCommand(helper())
    @Test fun entryTag() = testEntryTagCommand(helper())
    @Test fun entryRegex() = testEntryRegexCommand(helper())

    @Test
    fun listings() {
        // Compared as a list, so the order in which ids are listed is checked too. The tag and
        // regex results below are compared as sets, so only which ids appear counts.
        val blocks = listOf("birch_log", "cobblestone", "dirt", "oak_log", "stone", "stone_bricks").map { "minecraft:$it" }
        assertEquals(blocks, list("datadumper registry minecraft:block"))
        assertEquals(setOf("minecraft:oak_log", "minecraft:birch_log"), list("datadumper registry minecraft:block #minecraft:logs").toSet())
        // The pattern is found anywhere in the id.
        assertEquals(setOf("minecraft:cobblestone", "minecraft:stone", "minecraft:stone_bricks"), list("datadumper registry minecraft:block \"stone\"").toSet())
        val registries = listOf("block", "command_argument_type", "damage_type", "item", "worldgen/biome").map { "minecraft:$it" }
        assertEquals(registries, list("datadumper registries"))
    }

    @Test
    fun entryWritesDataPackEntries() {
        assertEquals(listOf("minecraft:desert", "minecraft:forest", "minecraft:plains"), list("datadumper entry minecraft:worldgen/biome"))
        for (biome in listOf("desert", "forest", "plains")) {
            // Both files are parsed before comparing, and JsonObject equality ignores key order,
            // so only the content of the dumped entry has to match its source.
            val source = gameDir.resolve("data/minecraft/worldgen/biome/$biome.json")
            val dumped = gameDir.resolve("data_dumper/minecraft/worldgen/biome/$biome.json")
            assertEquals(JsonParser.parseString(source.readText()), JsonParser.parseString(dumped.readText()))
        }
        // All six block ids are still listed, but the block registry has no data-pack codec, so
        // dumpEntries returns before writing. No block directory may appear.
        assertEquals(6, list("datadumper entry minecraft:block").size)
        assertFalse(gameDir.resolve("data_dumper/minecraft/block").exists())
    }

    @Test
    fun playerSide() {
        val op = Player(4)
        execute("datadumper registry minecraft:block #minecraft:logs", op.createCommandSourceStack())
        val click = op.messages.single().style.clickEvent as ClickEvent.CopyToClipboard
        assertEquals(setOf("minecraft:oak_log", "minecraft:birch_log"), click.value.lines().toSet())
        // A level-0 player fails the command's requirement, so the dispatcher finds no child to
        // parse and raises the unknown-command error rather than a permission message.
        val error = assertThrows<CommandSyntaxException> { execute("datadumper registries", Player(0).createCommandSourceStack()) }
        assertTrue(error.rawMessage.string.startsWith("Unknown"))
    }

    @Test
    fun tagWithoutHashIsSyntaxError() {
        // Both the tag and any quoted-regex sibling fail on "minecraft:logs". The stub dispatcher
        // reports the first sibling's error, so this expects the tag argument to be tried first at
        // that position.
        val error = assertThrows<CommandSyntaxException> { execute("datadumper registry minecraft:block minecraft:logs", server.createCommandSourceStack()) }
        assertTrue(error.rawMessage.string.contains("'#'"))
    }

    @Test
    fun suggestions() {
        val registries = listOf("block", "command_argument_type", "damage_type", "item", "worldgen/biome").map { "minecraft:$it" }
        assertEquals(registries, suggest("datadumper registry "))
        // Of the five registries, entry offers only these two.
        assertEquals(listOf("minecraft:damage_type", "minecraft:worldgen/biome"), suggest("datadumper entry "))
        assertEquals(listOf("#minecraft:base_stone_overworld", "#minecraft:logs"), suggest("datadumper registry minecraft:block "))
    }
}
