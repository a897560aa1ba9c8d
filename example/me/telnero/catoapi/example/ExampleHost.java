/*
 * Runs one build of the example as a scripted session: main takes the build from its single
 * argument, starts the client loaders (fabric, neoforge) or the Bukkit servers (paper, spigot),
 * then handles standard input line by line. Each non-blank line is echoed, acted on by handle and
 * followed by printNew, which reports a changed screen and any chat, messages and opened links
 * added since the last call. All state is static: the mode, the server dispatcher, the two Steve
 * players, the left flag and the counters of what was printed. The start methods set that state
 * before the first line is read.
 */
package me.telnero.catoapi.example;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.platform.InputConstants;

import me.telnero.catoapi.CatoAPI;
import me.telnero.catoapi.CatoAPIClient;
import me.telnero.catoapi.CatoAPI_neoforge;
import me.telnero.catoapi.event.types.client.ClientPlayerEvent;
import me.telnero.catoapi.platform.CatoPlatform;
import me.telnero.catoapi.updater.CatoClientUpdater;
import me.telnero.catoapi.updater.CatoUpdateRequiredScreen;

import modrinth.ModrinthApiServer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.impl.command.client.ClientCommandInternals;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.ClientCommandHandler;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

/**
 * Does the host's part for one build (fabric, neoforge, paper, spigot): loads CatoAPI and the
 * example mod as the loader would, then reads what the player does from standard input and prints
 * what the player sees.
 */
public final class ExampleHost {

    /**
     * Names accepted after 'key '; 'enter' and 'return' give the same code. Map.ofEntries fixes no
     * iteration order, so the names listed for an unknown key come in no set order.
     */
    private static final Map<String, Integer> KEYS = Map.ofEntries(Map.entry("escape", InputConstants.KEY_ESCAPE),
            Map.entry("enter", InputConstants.KEY_RETURN), Map.entry("return", InputConstants.KEY_RETURN),
            Map.entry("tab", InputConstants.KEY_TAB), Map.entry("backspace", InputConstants.KEY_BACKSPACE),
            Map.entry("delete", InputConstants.KEY_DELETE), Map.entry("left", InputConstants.KEY_LEFT),
            Map.entry("right", InputConstants.KEY_RIGHT), Map.entry("up", InputConstants.KEY_UP),
            Map.entry("down", InputConstants.KEY_DOWN), Map.entry("home", InputConstants.KEY_HOME),
            Map.entry("end", InputConstants.KEY_END));

    private static final Minecraft MC = Minecraft.getInstance();

    private static String mode;
    private static Commands commands;
    /**
     * Set only in the client modes, as bukkitSteve is set only in the Bukkit modes; handle and
     * printNew tell the two families apart by which one is non-null.
     */
    private static ServerPlayer steve;
    private static Player bukkitSteve;
    /**
     * Set by 'leave' and never cleared, so every later slash line is refused.
     */
    private static boolean left;
    /**
     * Count of MC.chat entries printed so far. Together with messagesSeen and linksSeen it lets
     * each printNew loop resume where the last one stopped, so each entry prints once.
     */
    private static int chatSeen;
    private static int messagesSeen;
    private static int linksSeen;
    /**
     * Compared by identity in printNew, so a new screen with the same title still counts as a
     * change.
     */
    private static Screen shown;

    public static void main(String[] args) throws Exception {
        // Exactly one argument picks the build; none or several fall to the usage line.
        mode = args.length == 1 ? args[0] : "";
        switch (mode) {
            case "fabric", "neoforge" -> startClient();
            case "paper", "spigot" -> startBukkit();
            default -> {
                System.out.println("usage: ExampleHost fabric|neoforge|paper|spigot");
                return;
            }
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            // Blank lines get neither an echo nor a printNew, and the loop ends only at end of
            // input.
            if (line.isBlank()) continue;
            System.out.println("> " + line);
            handle(line);
            printNew();
        }
    }

    private static void startClient() throws Exception {
        // Modrinth has a newer version of the example mod for this loader and game version.
        ModrinthApiServer api = ModrinthApiServer.start();
        api.release("examplemod", new ModrinthApiServer.Version("1.1.0", List.of("fabric", "neoforge"),
                List.of(CatoPlatform.getMinecraftVersion()), List.of(new ModrinthApiServer.VersionFile(
                        "https://cdn.modrinth.com/data/examplemod/examplemod-1.1.0.jar", "examplemod-1.1.0.jar", 1024, true))));
        System.setProperty("catoapi.modrinth.api", api.baseUrl());

        // The loader runs every mod's entry points, the client ones after the common ones, then
        // starts the client.
        if (mode.equals("fabric")) {
            new CatoAPI().onInitialize();
            ExampleMod.init();
            new CatoAPIClient().onInitializeClient();
            ExampleMod.initClient(false);
            // Fires the listener CatoAPIClient just added, which starts the update check after
            // ExampleMod.init has registered examplemod.
            ClientLifecycleEvents.CLIENT_STARTED.invoker().onClientStarted(MC);
        } else {
            IEventBus modBus = IEventBus.create();
            new CatoAPI_neoforge(modBus, Dist.CLIENT);
            ExampleMod.init();
            ExampleMod.initClient(true);
            // With Dist.CLIENT the constructor hooked the update check on this bus's client setup,
            // so this post starts the check after ExampleMod's registrations.
            modBus.post(new FMLClientSetupEvent());
        }
        // The game loads for a while before its title screen; here we wait for the check itself.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Joins each live thread with this name; if the check already ended, none matches and
            // nothing waits.
            if (thread.getName().equals("CatoAPI update check")) thread.join();
        }
        api.stop();
        // The next printNew sees this title screen and, if outdated mods were found, swaps in the
        // update screen before reporting.
        MC.setScreenAndShow(new TitleScreen());

        // Steve opens a world: the server sets up its commands, and the client its client commands.
        MinecraftServer server = new MinecraftServer();
        ServerLevel overworld = server.createLevel("minecraft:overworld");
        steve = server.addPlayer("Steve", overworld);
        steve.setPos(0, 64, 0);
        server.addPlayer("Alex", overworld).setPos(10, 64, 10);
        CommandBuildContext context = new CommandBuildContext("minecraft:diamond", "minecraft:emerald");
        commands = new Commands();
        // The client's own player: NeoForge client commands get it as their source, and 'leave'
        // hands it to the quit event.
        MC.player = new LocalPlayer("Steve");
        if (mode.equals("fabric")) {
            // Fires the listener CatoAPI registered, so CommandBuilder.registerAll adds /gift to
            // this server dispatcher.
            CommandRegistrationCallback.EVENT.invoker().register(commands.getDispatcher(), context, Commands.CommandSelection.INTEGRATED);
            // Joining a world makes the client dispatcher, which then receives the kept client
            // commands such as /note.
            ClientCommandInternals.onJoinWorld(context);
        } else {
            NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher(), Commands.CommandSelection.INTEGRATED, context));
            ClientCommandHandler.onJoinWorld(context);
        }
        System.out.println("Steve is in world 'overworld' with Alex (" + mode + ").");
        printNew();
    }

    private static void startBukkit() {
        Bukkit.reset();
        World world = Bukkit.addWorld(new World("world"));
        bukkitSteve = Bukkit.addPlayer(new Player("Steve", new Location(world, 0, 64, 0)));
        Bukkit.addPlayer(new Player("Alex", new Location(world, 10, 64, 10)));
        if (mode.equals("paper")) {
            ExampleMod.enablePaper();
        } else {
            ExampleMod.enableSpigot();
        }
        System.out.println("Steve is in world 'world' with Alex (" + mode + ").");
    }

    private static void handle(String line) {
        // Slash lines and 'leave' need no screen, so they are checked first. On the client builds
        // a slash line goes to the loader's client command runner, and only when that returns
        // false is it run on the server dispatcher as Steve, slash included.
        if (line.startsWith("/")) {
            if (left) {
                System.out.println("Steve is not in a world.");
            } else if (bukkitSteve != null) {
                Bukkit.dispatchCommand(bukkitSteve, line.substring(1));
            } else if (!(mode.equals("fabric") ? ClientCommandInternals.executeCommand(line) : ClientCommandHandler.runCommand(line))) {
                // Not a client command, so the client sends it to the server.
                commands.performPrefixedCommand(steve.createCommandSourceStack(), line);
            }
        } else if (line.equals("leave")) {
            // The quit event and disconnect run once and only on the client builds; a repeated or
            // Bukkit 'leave' only prints the message.
            if (!left && bukkitSteve == null) {
                // What ClientPlayerQuitMixin does at the head of Minecraft.disconnect().
                ClientPlayerEvent.CLIENT_PLAYER_QUIT.invoker().process(MC.player);
                MC.disconnect();
                // If start-up already swapped in the update screen, the redirect flag is set and
                // printNew leaves this one as it is.
                MC.setScreenAndShow(new TitleScreen());
            }
            left = true;
            System.out.println("Steve left the world.");
        } else if (MC.screen == null) {
            System.out.println(bukkitSteve != null ? "No screen: a server shows none." : "No screen is open.");
        } else if (line.equals("screen")) {
            GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
            // Renders with the mouse at 0,0 and a partial tick of 0; the text lines the collector
            // gathered are printed under the title.
            MC.screen.render(graphics, 0, 0, 0);
            System.out.println("+-- " + MC.screen.getTitle().getString());
            graphics.textLines().forEach(text -> System.out.println("| " + text));
        } else if (line.equals("config")) {
            // What the mod list's config button does: the mod's config screen over the current one.
            MC.setScreenAndShow((Screen) ExampleMod.CONFIG.createConfigScreen(MC.screen));
        } else if (line.startsWith("click ")) {
            String label = line.substring(6);
            // Takes the first child whose message equals the label exactly, case and spaces
            // included.
            AbstractWidget widget = MC.screen.children().stream()
                    .filter(w -> w.getMessage().getString().equals(label)).findFirst().orElse(null);
            if (widget == null) System.out.println("No button or box '" + label + "'.");
            else if (widget instanceof Button button) button.onPress();
            // A click in a box focuses it, so what is typed next goes there.
            else MC.screen.setFocused(widget);
        } else if (line.startsWith("type ")) {
            // Sends one charTyped per character with no modifiers, so the text reaches the widget
            // focused by an earlier click.
            for (char c : line.substring(5).toCharArray()) MC.screen.charTyped(c, 0);
        } else if (line.startsWith("key ")) {
            Integer key = KEYS.get(line.substring(4));
            if (key == null) System.out.println("Keys: " + String.join(", ", KEYS.keySet()));
            else MC.screen.keyPressed(key, 0, 0);
        } else {
            System.out.println("Lines: /command, screen, config, click <label>, type <text>, key <name>, leave");
        }
    }

    /** Prints what the player saw since the last line. */
    private static void printNew() {
        // Reports only a change of screen, so lines that leave the screen as it was print nothing
        // here.
        if (MC.screen != shown) {
            shown = MC.screen;
            // What TitleScreenMixin does at the start of the title screen's init.
            if (shown instanceof TitleScreen title && !CatoClientUpdater.isRedirected() && CatoClientUpdater.hasOutdatedMods()) {
                CatoClientUpdater.setRedirected(true);
                MC.setScreenAndShow(new CatoUpdateRequiredScreen(title));
                // Records the update screen as shown, so the next call does not report it again.
                shown = MC.screen;
            }
            System.out.println(shown == null ? "[screen closed]" : "[screen: " + shown.getTitle().getString() + "]");
        }
        List<Component> chat = MC.chat;
        for (; chatSeen < chat.size(); chatSeen++) System.out.println("[chat] " + chat.get(chatSeen).getString());
        // With neither Steve set, the empty list prints nothing.
        List<?> messages = steve != null ? steve.messages : bukkitSteve != null ? bukkitSteve.getMessages() : List.of();
        for (; messagesSeen < messages.size(); messagesSeen++) System.out.println("[chat] " + messages.get(messagesSeen));
        for (; linksSeen < MC.openedLinks.size(); linksSeen++) System.out.println("[browser] " + MC.openedLinks.get(linksSeen));
    }
}
