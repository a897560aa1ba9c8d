/*
 * Tests the command a CatoConfig registers on the Fabric client: reading a field, setting it from
 * text, editing lists and maps, and resetting to the declared default. Each step is checked in
 * chat, in the config's values and in its JSON file. Setup points the config directory at a
 * temporary folder before the entries start, registers one config with five fields of different
 * types, and joins a world once so the command exists. All tests share that one config, each
 * touching different fields.
 */
package me.telnero.catoapi.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.telnero.catoapi.CatoAPI;
import me.telnero.catoapi.CatoAPIClient;

import net.fabricmc.fabric.impl.command.client.ClientCommandInternals;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CatoConfigCommandTest {

    public static class CommandConfig extends CatoConfig {
        public int count = 3;
        public short level = 1;
        public List<Integer> numbers = new ArrayList<>(List.of(10, 20, 30));
        public List<String> tags = new ArrayList<>(List.of("a"));
        public Map<String, Integer> limits = new LinkedHashMap<>(Map.of("a", 1));

        public CommandConfig() {
            super("commands");
        }
    }

    @TempDir
    static Path dir;
    static final Minecraft mc = Minecraft.getInstance();
    static CommandConfig config;

    @BeforeAll
    static void setUp() {
        // Set before the entries start and the config registers, so commands.json lands in the
        // temporary directory.
        System.setProperty("catoapi.config.dir", dir.toString());
        new CatoAPI().onInitialize();
        new CatoAPIClient().onInitializeClient();
        mc.player = new LocalPlayer("Steve");
        config = new CommandConfig();
        config.register();
        // Registered under cfgcmd; the join below builds the client dispatcher that holds it.
        config.registerClientCommand("cfgcmd");
        ClientCommandInternals.onJoinWorld(new CommandBuildContext());
    }

    @AfterAll
    static void tearDown() {
        System.clearProperty("catoapi.config.dir");
    }

    /** Types the line on the Fabric client dispatcher; returns what the chat shows. */
    static String type(String line) {
        mc.chat.clear();
        ClientCommandInternals.executeCommand(line);
        return String.join("\n", mc.chat.stream().map(Component::getString).toList());
    }

    static String file() throws Exception {
        // Whitespace is stripped so the checks do not depend on how the file is indented.
        return Files.readString(dir.resolve("commands.json")).replaceAll("\\s+", "");
    }

    @Test
    void scalarGetSetAndAValueThatDoesNotConvert() throws Exception {
        // A bare field name reads the value; adding a value sets it and saves, as the file check
        // shows.
        assertEquals("count: 3", type("/cfgcmd count"));
        assertEquals("Set count to 5", type("/cfgcmd count 5"));
        assertEquals(5, config.get("count"));
        assertTrue(file().contains("\"count\":5"));
        // A short comes as text and is converted by the command itself.
        assertEquals("Invalid value: 'abc' (short)", type("/cfgcmd level abc"));
        assertEquals("Set level to 4", type("/cfgcmd level 4"));
        assertEquals((short) 4, config.get("level"));
    }

    @Test
    void listAddRemoveByValueOrIndexNotFoundAndReset() throws Exception {
        // The text after add is taken whole, spaces included, as one element hello world.
        assertEquals("Added hello world to tags", type("/cfgcmd tags add hello world"));
        assertEquals("Removed a from tags", type("/cfgcmd tags remove a"));
        // b is not in the list, and a String list gives no index fallback, so the reply says so.
        assertEquals("b is not in tags", type("/cfgcmd tags remove b"));
        assertEquals(List.of("hello world"), config.get("tags"));

        assertEquals("Removed 20 from numbers", type("/cfgcmd numbers remove 20"));
        // 1 is not in the list, so it is taken as an index: 30 goes.
        assertEquals("Removed 1 from numbers", type("/cfgcmd numbers remove 1"));
        // 7 is neither a value nor a valid index of the one-element list left, so nothing is
        // removed.
        assertEquals("7 is not in numbers", type("/cfgcmd numbers remove 7"));
        assertEquals(List.of(10), config.get("numbers"));
        assertTrue(file().contains("\"numbers\":[10]"));

        // reset restores the declared [10, 20, 30] both in memory and in the file.
        assertEquals("Reset numbers to its default", type("/cfgcmd numbers reset"));
        assertEquals("numbers: [10, 20, 30]", type("/cfgcmd numbers"));
        assertTrue(file().contains("\"numbers\":[10,20,30]"));
    }

    @Test
    void mapAddOverwriteRemoveNotFoundAndReset() throws Exception {
        assertEquals("Set b to 2 in limits", type("/cfgcmd limits add b 2"));
        // add on an existing key overwrites it; the LinkedHashMap keeps a before b when shown.
        assertEquals("Set a to 5 in limits", type("/cfgcmd limits add a 5"));
        assertEquals("limits: {a=5, b=2}", type("/cfgcmd limits"));
        assertEquals("Removed a from limits", type("/cfgcmd limits remove a"));
        // A second remove of a finds no key and reports that.
        assertEquals("a is not a key of limits", type("/cfgcmd limits remove a"));
        assertEquals(Map.of("b", 2), config.get("limits"));
        assertTrue(file().contains("\"limits\":{\"b\":2}"));

        // reset brings back the declared {a=1}, in memory and in the file.
        assertEquals("Reset limits to its default", type("/cfgcmd limits reset"));
        assertEquals(Map.of("a", 1), config.get("limits"));
        assertTrue(file().contains("\"limits\":{\"a\":1}"));
    }
}
