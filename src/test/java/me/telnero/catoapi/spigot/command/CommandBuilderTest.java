/*
 * Registers commands through CommandBuilder and CommandBuilder_spigot and runs them with
 * Bukkit.dispatchCommand and Bukkit.tabComplete. Each test runs against a reset server holding two
 * worlds and two players. Every executor appends its arguments to the shared got list, so a test
 * checks both which executor ran and the typed values it received. Failures are checked through
 * dispatchCommand returning false and through the messages sent to the player.
 */
package me.telnero.catoapi.spigot.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.telnero.catoapi.spigot.utils.CatoResourceLocation;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CommandBuilderTest {
    enum Color { RED, GREEN }

    /**
     * JUnit 5 creates a new test instance per method, so this list starts empty in each test.
     */
    private final List<Object> got = new ArrayList<>();
    private World world;
    private Player steve;
    private Player alex;

    @BeforeEach
    void setUp() {
        // Bukkit state is static, so it is reset before adding the worlds and players each test
        // relies on.
        Bukkit.reset();
        world = Bukkit.addWorld(new World("world"));
        Bukkit.addWorld(new World("nether"));
        // Steve stands at 10, 64, -5 in "world", and relative coordinates typed by him resolve
        // from there.
        steve = Bukkit.addPlayer(new Player("Steve", new Location(world, 10, 64, -5)));
        alex = Bukkit.addPlayer(new Player("Alex", new Location(world, 100, 64, 100)));
    }

    private void record(Object... values) {
        got.addAll(Arrays.asList(values));
    }

    @Test
    void paperCommandPassesTypedValuesInOrder() {
        CommandBuilder.create("give").playerArg("target").itemArg("item").intArg("count", 1, 64)
                .vec3Arg("at").greedyStringArg("note")
                .executes((sender, target, item, count, at, note) -> record(sender, target, item.getType(), count,
                        at.getX() + "," + at.getY() + "," + at.getZ(), note))
                .register();
        assertTrue(Bukkit.dispatchCommand(steve, "give Alex diamond 5 ~1 ~ 3 for the road"));
        // "~1 ~ 3" gives 10+1=11, an unchanged 64, and an absolute 3. The greedy string takes the
        // rest of the line, spaces included.
        assertEquals(List.of(steve, alex, "minecraft:diamond", 5, "11.0,64.0,3.0", "for the road"), got);
    }

    @Test
    void spigotCommandPassesTypedValuesInOrder() {
        CommandBuilder_spigot.create("mark").playersArg("who").entityArg("self").doubleArg("size")
                .booleanArg("glow").stringArg("label").worldArg("in")
                .executes((sender, who, self, size, glow, label, in) -> record(who, self, size, glow, label, in))
                .register();
        // The label arrives as the quoted argument "big \"red\" one", and its escaped quotes
        // become plain quotes. @a yields both players in the order added, and @s yields the
        // sender.
        Bukkit.dispatchCommand(steve, "mark @a @s 2.5 true \"big \\\"red\\\" one\" nether");
        assertEquals(List.of(List.of(steve, alex), steve, 2.5, true, "big \"red\" one", Bukkit.getWorld("nether")), got);
    }

    @Test
    void onlyTheLowestArityExecutorRuns() {
        CommandBuilder builder = CommandBuilder.create("x");
        builder.intArg("n").executes((sender, n) -> record("one", n));
        builder.executes(sender -> record("zero"));
        builder.register();
        Bukkit.dispatchCommand(steve, "x 3");
        // Although an integer was typed, only the zero-argument executor ran, and the one-argument
        // executor never ran.
        assertEquals(List.of("zero"), got);
    }

    @Test
    void requiredEnumMustMatchWhileOptionalArgumentsMayBeNull() {
        CommandBuilder.create("paint").enumArg("color", Color.class).enumArg("trim", Color.class, true)
                .intArg("times", true).executes((sender, color, trim, times) -> record(color, trim, times)).register();
        Bukkit.dispatchCommand(steve, "paint purple");
        assertEquals(List.of(), got);
        // "purple" matches no Color, so nothing runs and Steve gets exactly one error message.
        assertEquals(List.of("Invalid enum value «purple»"), steve.getMessages());
        Bukkit.dispatchCommand(steve, "paint Red purple");
        Bukkit.dispatchCommand(steve, "paint green");
        // Enum names match regardless of case. The optional trim "purple" came through as null
        // with no message, and the missing optional int is null as well.
        assertEquals(Arrays.asList(Color.RED, null, null, Color.GREEN, null, null), got);
        Bukkit.dispatchCommand(steve, "paint");
        assertEquals(6, got.size());
        // With the required color missing, nothing runs, and the second message names the expected
        // argument.
        assertEquals("Incomplete command, expected <color>", steve.getMessages().get(1));
    }

    @Test
    void intBoundsRejectValuesOutside() {
        CommandBuilder.create("n").intArg("n", 1, 10).executes((sender, n) -> record(n)).register();
        assertFalse(Bukkit.dispatchCommand(steve, "n 0"));
        assertFalse(Bukkit.dispatchCommand(steve, "n 11"));
        assertFalse(Bukkit.dispatchCommand(steve, "n ten"));
        Bukkit.dispatchCommand(steve, "n 10");
        assertEquals(List.of(10), got);
        // The bounds are inclusive: 0 and 11 fail while 10 runs. Each failure returns false and
        // sends one message.
        assertEquals(List.of("The integer must not be less than 1, found 0",
                "The integer must not be more than 10, found 11", "Invalid integer 'ten'"), steve.getMessages());
    }

    @Test
    void permissionsByOpLevelAndNode() {
        CommandBuilder.create("ban").permissionLevel(2).executes(sender -> record("ban", sender)).register();
        CommandBuilder.create("fly").permission("cato.fly").executes(sender -> record("fly", sender)).register();
        for (String line : List.of("ban", "fly")) {
            Bukkit.dispatchCommand(steve, line);
        }
        assertEquals(List.of(), got);
        alex.setOp(true);
        steve.addPermission("cato.fly");
        Bukkit.dispatchCommand(alex, "ban");
        Bukkit.dispatchCommand(steve, "fly");
        Bukkit.dispatchCommand(steve, "ban");
        // An op meets level 2, and an added node meets the node check. Steve, who is not op, still
        // fails "ban".
        assertEquals(List.of("ban", alex, "fly", steve), got);
        // Steve's three messages come from ban and fly before the changes, and from ban again
        // after them.
        assertEquals(3, steve.getMessages().size());
    }

    @Test
    void aliasesAndSubcommandsDispatch() {
        CommandBuilder.create("cato").aliases("c").executes(sender -> record("root"))
                .subCommand("reload", sub -> sub.intArg("delay").executes((sender, delay) -> record("reload", delay)))
                .register();
        Bukkit.dispatchCommand(steve, "c");
        Bukkit.dispatchCommand(steve, "c reload 3");
        Bukkit.dispatchCommand(steve, "cato reload 4");
        // The alias "c" reaches both the root executor and its subcommand, just as the full name
        // does.
        assertEquals(List.of("root", "reload", 3, "reload", 4), got);
    }

    @Test
    void idsParseLikeMinecraftIdentifiers() {
        CommandBuilder.create("id").idArg("id").executes((sender, id) -> record(id.getNamespace(), id.getPath())).register();
        CommandBuilder_spigot.create("sid").idArg("id").executes((sender, id) -> record(id.toString())).register();
        Bukkit.dispatchCommand(steve, "id mymod:items/gem");
        Bukkit.dispatchCommand(steve, "id stone");
        Bukkit.dispatchCommand(steve, "sid mymod:gem");
        // A bare path takes the minecraft namespace, and paths may contain "/".
        assertEquals(List.of("mymod", "items/gem", "minecraft", "stone", "mymod:gem"), got);
        assertFalse(Bukkit.dispatchCommand(steve, "id a:b:c"));
        assertFalse(Bukkit.dispatchCommand(steve, "sid a:b:c"));
        assertEquals(List.of("Invalid id: a:b:c", "Invalid id: a:b:c"), steve.getMessages());
        // An empty namespace before the colon also falls back to minecraft.
        assertEquals("minecraft:dirt", CatoResourceLocation.parse(":dirt").toString());
        // These are rejected, in order: an uppercase letter, a second colon, a space, and "/" in
        // the namespace.
        for (String bad : List.of("Stone", "a:b:c", "my mod:x", "mod/x:y")) {
            assertThrows(IllegalArgumentException.class, () -> CatoResourceLocation.parse(bad), bad);
        }
    }

    @Test
    void enumAndCustomSuggestions() {
        CommandBuilder.create("s").enumArg("color", Color.class)
                .stringArg("tag", config -> config.suggests(typed -> List.of(typed + "!", "alpha", "beta")))
                .executes((sender, color, tag) -> { }).register();
        // Enum suggestions are lowercase names filtered by the typed prefix regardless of case, so
        // "G" keeps "green".
        assertEquals(List.of("red", "green"), Bukkit.tabComplete(steve, "s "));
        assertEquals(List.of("green"), Bukkit.tabComplete(steve, "s G"));
        // The custom provider receives the typed word "al", and its result is filtered by prefix
        // too, so "beta" is dropped.
        assertEquals(List.of("al!", "alpha"), Bukkit.tabComplete(steve, "s red al"));
    }
}
