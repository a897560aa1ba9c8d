/*
 * Tests that client command builders register commands the local player can run on both loader
 * entry points, by typing lines through each loader's client dispatcher and reading back the chat
 * or a shared log. The static setup starts the Fabric and NeoForge client entries once and gives
 * the client a local player. Each test registers its commands first, then calls a loader's
 * join-world hook before executing, because that hook builds the client dispatcher. Log entries
 * record which executor ran and with which parsed values.
 */
package me.telnero.catoapi.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import me.telnero.catoapi.CatoAPIClient;
import me.telnero.catoapi.CatoAPI_neoforge;
import me.telnero.catoapi.command.builder.ArgConfig;
import me.telnero.catoapi.command.builder.ClientCommandExecutor;

import net.fabricmc.fabric.impl.command.client.ClientCommandInternals;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.ClientCommandHandler;

class ClientCommandsTest {
    enum Color { RED, GREEN }

    private static final Minecraft CLIENT = Minecraft.getInstance();
    private final List<String> log = new ArrayList<>();

    @BeforeAll
    static void start() {
        // Both client entries are started once for all tests, before any builder is used.
        new CatoAPIClient().onInitializeClient();
        new CatoAPI_neoforge(IEventBus.create(), Dist.CLIENT);
        // Executors read the player from their source, so the client needs one before any command
        // runs.
        CLIENT.player = new LocalPlayer("Steve");
    }

    /** Joins a world on Fabric (its client commands are registered then) and types the line. */
    private static List<String> type(String line) {
        // Cleared first so the returned list holds only what this line produced.
        CLIENT.chat.clear();
        // Called on every line, so the dispatcher also holds commands the test registered after
        // the last join.
        ClientCommandInternals.onJoinWorld(new CommandBuildContext());
        ClientCommandInternals.executeCommand(line);
        return CLIENT.chat.stream().map(Component::getString).toList();
    }

    @Test
    void fabricClientEntryRegistersACommandThePlayerRuns() {
        CatoClientCommands.create("calc").intArg("a").intArg("b")
                .executes((source, a, b) -> source.getPlayer().sendSystemMessage(Component.literal(a + " + " + b + " = " + (a + b))))
                .register();
        // a=2 and b=3 arrive as ints, so the executor prints 2 + 3 = 5.
        assertEquals(List.of("2 + 3 = 5"), type("/calc 2 3"));
    }

    @Test
    void neoForgeClientEntryRegistersACommandThePlayerRuns() {
        CatoClientCommands_neoforge.create("shout").intArg("times").greedyStringArg("text")
                .executes((source, times, text) -> source.getPlayer().sendSystemMessage(Component.literal(text.toUpperCase().repeat(times))))
                .register();
        CLIENT.chat.clear();
        ClientCommandHandler.onJoinWorld(new CommandBuildContext());
        ClientCommandHandler.runCommand("/shout 2 hey");
        // greedyStringArg takes the rest of the line: /shout 2 hey gives times=2 and text=hey,
        // upper-cased and repeated twice to HEYHEY.
        assertEquals("HEYHEY", CLIENT.chat.get(0).getString());
    }

    @Test
    void aLaterExecutesReplacesTheEarlierAndRegisterTakesTheArgumentsItHadThen() {
        // The second executes, after wordStringArg, replaces the one-argument executor, so only e2
        // runs for /twice 1 x.
        CatoClientCommands.create("twice").intArg("a").executes((source, a) -> log.add("e1 " + a))
                .wordStringArg("b").executes((source, a, b) -> log.add("e2 " + a + " " + b)).register();
        var late = CatoClientCommands.create("late").intArg("a").intArg("b").executes((source, a, b) -> log.add("late " + a + " " + b));
        late.register();
        // c is added after register, so the registered command keeps two arguments: /late 1 2
        // runs, and /late 1 2 3 logs nothing.
        late.intArg("c");
        type("/twice 1 x");
        type("/late 1 2");
        type("/late 1 2 3");
        assertEquals(List.of("e2 1 x", "late 1 2"), log);
    }

    @Test
    void subcommandsHaveTheirOwnArgumentsAndTrailingOptionalsMayBeLeftOut() {
        CatoClientCommands.create("cfg")
                .subCommand("count", sub -> {
                    // The third ArgConfig parameter marks value optional, so /cfg count runs with
                    // value null.
                    sub.addArg(new ArgConfig("value", ArgConfig.ArgType.INT, true));
                    sub.setExecutor((ClientCommandExecutor.Executor1<Object>) (source, value) -> log.add("count " + value));
                })
                .subCommand("tags", sub -> {
                    // tags has both an executor of its own and a child add, so /cfg tags and /cfg
                    // tags add foo each run.
                    sub.setExecutor((ClientCommandExecutor.Executor0) source -> log.add("tags"));
                    sub.subCommand("add", add -> {
                        add.addArg(new ArgConfig("value", ArgConfig.ArgType.STRING).word());
                        add.setExecutor((ClientCommandExecutor.Executor1<Object>) (source, value) -> log.add("add " + value));
                    });
                })
                .register();
        type("/cfg count");
        type("/cfg count 5");
        type("/cfg tags");
        type("/cfg tags add foo");
        assertEquals(List.of("count null", "count 5", "tags", "add foo"), log);
        // cfg itself has no executor, so a bare /cfg gets the dispatcher's incomplete-command
        // message.
        assertEquals(List.of("Unknown or incomplete command"), type("/cfg"));
        // executeCommand reports false when no client command matches the line.
        assertFalse(ClientCommandInternals.executeCommand("/notAClientCommand"));
    }

    @Test
    void enumMatchesIgnoringCaseAndAnUnknownValueIsToldInChat() {
        CatoClientCommands.create("paint").enumArg("color", Color.class)
                .executes((source, color) -> log.add(color.name())).register();
        type("/paint green");
        assertEquals(List.of("GREEN"), log);
        // green matches GREEN despite its case; blue is no constant of Color, so chat shows the
        // error and the log gains nothing.
        assertEquals(List.of("Invalid enum value «blue»"), type("/paint blue"));
    }

    @Test
    void executorSourceGivesTheLocalPlayer() {
        List<LocalPlayer> players = new ArrayList<>();
        CatoClientCommands.create("whoami").executes(source -> players.add(source.getPlayer())).register();
        type("/whoami");
        ClientCommandHandler.onJoinWorld(new CommandBuildContext());
        // The same command is run through the NeoForge handler too; two entries show that both
        // dispatchers reached it, each with the one local player.
        ClientCommandHandler.runCommand("/whoami");
        assertEquals(2, players.size());
        assertSame(CLIENT.player, players.get(0));
        assertSame(CLIENT.player, players.get(1));
    }
}
