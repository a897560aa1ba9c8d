/*
 * Tests the server command builder through the Fabric registration callback and the NeoForge
 * command event. Lines run as one of two players in different dimensions, and the test checks the
 * values each executor logs or the error messages sent back to the player. Setup starts both
 * server entries once, puts Steve in the overworld without a raised permission level and Alex in
 * the nether at level 4, so permission checks differ by sender. The build context knows a single
 * item id, which decides which item ids parse.
 */
package me.telnero.catoapi.command;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import me.telnero.catoapi.CatoAPI;
import me.telnero.catoapi.CatoAPI_neoforge;
import me.telnero.catoapi.command.builder.CommandBuilder;
import me.telnero.catoapi.permission.Permission;
import me.telnero.catoapi.permission.PermissionLevel;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

class ServerCommandsTest {
    enum Mode { SURVIVAL, CREATIVE }

    /**
     * Only minecraft:diamond is known as an item, so diamond parses below while stone is reported
     * unknown.
     */
    private static final CommandBuildContext CONTEXT = new CommandBuildContext("minecraft:diamond");
    private static final MinecraftServer SERVER = new MinecraftServer();
    private static ServerPlayer steve;
    private static ServerPlayer alex;
    private final List<String> log = new ArrayList<>();

    @BeforeAll
    static void start() {
        new CatoAPI().onInitialize();
        new CatoAPI_neoforge(IEventBus.create(), Dist.DEDICATED_SERVER);
        steve = SERVER.addPlayer("Steve", SERVER.createLevel("minecraft:overworld"));
        // Steve's position 10, 64, -5 is the base for the relative coordinates in the warp test.
        steve.setPos(10, 64, -5);
        alex = SERVER.addPlayer("Alex", SERVER.createLevel("minecraft:the_nether"));
        alex.setPos(200, 64, 0);
        // Level 4 lets Alex pass the gamemaster level and the admin-level node below, where Steve
        // is refused.
        alex.setPermissionLevel(4);
    }

    /**
     * Fabric fires its command registration on a fresh server dispatcher; the line runs as the
     * player, and what the player was told is returned.
     */
    private static List<String> run(ServerPlayer player, String line) {
        player.messages.clear();
        // A fresh dispatcher per call, filled through the callback, holds every command registered
        // by the tests so far.
        Commands commands = new Commands();
        CommandRegistrationCallback.EVENT.invoker().register(commands.getDispatcher(), CONTEXT, Commands.CommandSelection.DEDICATED);
        // The line is passed with its leading slash.
        commands.performPrefixedCommand(player.createCommandSourceStack(), line);
        return player.messages.stream().map(Component::getString).toList();
    }

    @Test
    void fabricEntryRegistersATypedCommandAndRunsIt() {
        CommandBuilder.create("gift").playerArg("target").itemArg("item").intArg("count", 1, 64)
                .executes((source, target, item, count) -> log.add(source.getPlayer() + " " + target + " " + item.getItem() + " " + count))
                .register();
        // Success sends no message here; the executor only logs.
        assertEquals(List.of(), run(steve, "/gift Alex minecraft:diamond 5"));
        assertEquals(List.of("Steve Alex minecraft:diamond 5"), log);
    }

    @Test
    void neoForgeEntryRegistersATypedCommandAndRunsIt() {
        CommandBuilder.create("warp").blockPosArg("pos").levelArg("level")
                .executes((source, pos, level) -> log.add(pos + " " + level))
                .register();
        Commands commands = new Commands();
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher(), Commands.CommandSelection.DEDICATED, CONTEXT));
        // ~ keeps x at 10, ~1 raises y from 64 to 65, and 7 is absolute, giving BlockPos 10, 65,
        // 7.
        commands.performPrefixedCommand(steve.createCommandSourceStack(), "/warp ~ ~1 7 minecraft:the_nether");
        assertEquals(List.of("BlockPos{x=10, y=65, z=7} minecraft:the_nether"), log);
    }

    @Test
    void permissionLevelNodeAndRequiresGateTheCommand() {
        CommandBuilder.create("opOnly").permissionLevel(PermissionLevel.GAMEMASTERS).executes(source -> log.add("op")).register();
        CommandBuilder.create("adminNode").permission(new Permission("test.admin", PermissionLevel.ADMINS)).executes(source -> log.add("node")).register();
        CommandBuilder.create("steveOnly").requires(source -> source.getPlayer() == steve).executes(source -> log.add("steve")).register();
        // A command the sender may not use is hidden, so the reply matches that of an unknown
        // command.
        assertEquals(List.of("Unknown or incomplete command"), run(steve, "/opOnly"));
        assertEquals(List.of("Unknown or incomplete command"), run(steve, "/adminNode"));
        assertEquals(List.of("Unknown or incomplete command"), run(alex, "/steveOnly"));
        run(alex, "/opOnly");
        run(alex, "/adminNode");
        run(steve, "/steveOnly");
        assertEquals(List.of("op", "node", "steve"), log);
    }

    @Test
    void numericBoundsRejectValuesOutsideThem() {
        CommandBuilder.create("bounded").intArg("n", 1, 10).executes((source, n) -> log.add("n=" + n)).register();
        // 0 is below the minimum 1 and 11 above the maximum 10; the bounds are inclusive, as
        // /bounded 10 runs.
        assertEquals(List.of("Integer must not be less than 1, found 0"), run(steve, "/bounded 0"));
        assertEquals(List.of("Integer must not be more than 10, found 11"), run(steve, "/bounded 11"));
        run(steve, "/bounded 10");
        assertEquals(List.of("n=10"), log);
    }

    @Test
    void absentOptionalArgumentReachesTheExecutorAsNull() {
        CommandBuilder.create("opt").wordStringArg("a").intArg("b", true)
                .executes((source, a, b) -> log.add(a + " " + b)).register();
        // The true flag makes b optional; /opt hi leaves it out, so the executor gets null.
        run(steve, "/opt hi");
        run(steve, "/opt hi 3");
        assertEquals(List.of("hi null", "hi 3"), log);
    }

    @Test
    void enumMatchesIgnoringCaseIsSuggestedInLowerCaseAndUnknownFails() throws Exception {
        CommandBuilder.create("mode").enumArg("mode", Mode.class).executes((source, mode) -> log.add(mode.name())).register();
        assertEquals(List.of("Invalid enum value «flying»"), run(steve, "/mode flying"));
        // flying is no Mode constant, while CrEaTiVe matches CREATIVE whatever its case.
        run(steve, "/mode CrEaTiVe");
        assertEquals(List.of("CREATIVE"), log);

        Commands commands = new Commands();
        CommandRegistrationCallback.EVENT.invoker().register(commands.getDispatcher(), CONTEXT, Commands.CommandSelection.DEDICATED);
        // The trailing space after mode asks for suggestions for the first argument; the constants
        // are expected in lower case and in declaration order.
        var parse = commands.getDispatcher().parse("mode ", steve.createCommandSourceStack());
        assertEquals("[survival, creative]", commands.getDispatcher().getCompletionSuggestions(parse).get().getList().toString());
    }

    @Test
    void aLaterExecutesReplacesTheEarlierAndRegisterTakesTheArgumentsItHadThen() {
        CommandBuilder.create("twice").intArg("a").executes((source, a) -> log.add("e1 " + a))
                .wordStringArg("b").executes((source, a, b) -> log.add("e2 " + a + " " + b)).register();
        var late = CommandBuilder.create("late").intArg("a").intArg("b").executes((source, a, b) -> log.add("late " + a + " " + b));
        late.register();
        // c is added after register, so the registered late command keeps two arguments and /late
        // 1 2 3 logs nothing.
        late.intArg("c");
        run(steve, "/twice 1 x");
        run(steve, "/late 1 2");
        run(steve, "/late 1 2 3");
        assertEquals(List.of("e2 1 x", "late 1 2"), log);
    }

    @Test
    void playersLevelsAndItemsResolveAgainstTheServer() {
        CommandBuilder.create("where").playersArg("who").levelArg("level").itemArg("item")
                .executes((source, who, level, item) -> log.add(who + " " + level + " " + item.getItem())).register();
        CommandBuilder.create("nearest").playerArg("p").executes((source, p) -> log.add(p.toString())).register();
        // @a resolves to both players, Steve then Alex, and the bare diamond gets the minecraft
        // namespace.
        run(steve, "/where @a minecraft:overworld diamond");
        run(alex, "/nearest @p");
        // Alex gets Alex from both @p and @s, and a bare name matches steve despite its case.
        run(alex, "/nearest @s");
        run(steve, "/nearest steve");
        assertEquals(List.of("[Steve, Alex] minecraft:overworld minecraft:diamond", "Alex", "Alex", "Steve"), log);
        // A name with no online player fails with the selector's message.
        assertEquals(List.of("No player was found"), run(steve, "/nearest Herobrine"));
        assertEquals(List.of("Unknown item 'minecraft:stone'"), run(steve, "/where Steve minecraft:overworld stone"));
        // the_end is no level the server created, so it is unknown; the message shows the bare
        // name completed with the minecraft namespace.
        assertEquals(List.of("Unknown dimension 'minecraft:the_end'"), run(steve, "/where Steve the_end diamond"));
    }
}
