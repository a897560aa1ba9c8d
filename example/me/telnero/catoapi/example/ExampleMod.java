/*
 * Registers the example's features with CatoAPI for each host. init adds the update check entry
 * and the server /gift. initClient adds the config, /examplecfg and the client /note, and
 * enablePaper or enableSpigot add the same /gift on those servers. On the client loaders init runs
 * before initClient, while a Bukkit server calls one enable method. CONFIG is also read by the
 * host, which opens its config screen.
 */
package me.telnero.catoapi.example;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.telnero.catoapi.command.CatoClientCommands;
import me.telnero.catoapi.command.CatoClientCommands_neoforge;
import me.telnero.catoapi.command.builder.CommandBuilder;
import me.telnero.catoapi.config.CatoConfig;
import me.telnero.catoapi.gui.editor.CatoTextEditor;
import me.telnero.catoapi.gui.editor.CatoTextEditor_neoforge;
import me.telnero.catoapi.spigot.command.CommandBuilder_spigot;
import me.telnero.catoapi.updater.CatoClientUpdater;
import me.telnero.catoapi.updater.UpdateSource;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

/**
 * The few lines a mod (or plugin) writes to use CatoAPI: a config, a server command, a client
 * command that opens the text editor, and the same command for Paper and Spigot.
 */
public final class ExampleMod {

    public static final String VERSION = "1.0.0";

    /**
     * The gem argument of each /gift takes one of these constants.
     */
    public enum Gem { DIAMOND, EMERALD, AMETHYST }

    /** Edited with /examplecfg, kept in config/examplemod.json. */
    public static class ExampleConfig extends CatoConfig {
        public int maxHomes = 3;
        public boolean showTips = true;
        public Gem favourite = Gem.DIAMOND;
        /**
         * Mutable copies, since lists and maps from List.of and Map.of can't be changed;
         * LinkedHashMap also keeps its entries in insertion order.
         */
        public List<String> friends = new ArrayList<>(List.of("Alex"));
        public Map<String, Integer> prices = new LinkedHashMap<>(Map.of("diamond", 10));

        public ExampleConfig() {
            super("examplemod");
        }
    }

    /**
     * One shared instance: initClient registers it, and the host opens its config screen.
     */
    public static final ExampleConfig CONFIG = new ExampleConfig();

    private ExampleMod() {
    }

    /** Fabric or NeoForge, on client and server: the server command and the update check. */
    public static void init() {
        // Registered here, before the client start or client setup that runs the check.
        CatoClientUpdater.register("examplemod", "Example Mod", VERSION, UpdateSource.modrinth());
        // count is bounded to 1..64, and the executor receives target, count and gem in the order
        // the arguments were added.
        CommandBuilder.create("gift").playerArg("target").intArg("count", 1, 64).enumArg("gem", Gem.class)
                .executes((source, target, count, gem) -> {
                    target.sendSystemMessage(Component.literal(source.getEntity().getName().getString() + " gave you " + count + " " + gem));
                    // Sent back to the command's source; false keeps it from being broadcast to
                    // operators.
                    source.sendSuccess(() -> Component.literal("Gave " + count + " " + gem + " to " + target.getName().getString()), false);
                })
                .register();
    }

    /** Fabric or NeoForge, on the client only: the config and its command, and /note. */
    public static void initClient(boolean neoforge) {
        CONFIG.register();
        CONFIG.registerClientCommand("examplecfg");
        // NeoForge runs client commands with a CommandSourceStack, so it needs the _neoforge
        // command and editor classes.
        if (neoforge) {
            // Opens the text editor titled Note; on submit the local player gets the text back as
            // a system message.
            CatoClientCommands_neoforge.create("note").executes(source -> CatoTextEditor_neoforge.create(Component.literal("Note"))
                    .onSubmit(text -> Minecraft.getInstance().player.sendSystemMessage(Component.literal("Note saved: " + text)))
                    .open()).register();
        } else {
            CatoClientCommands.create("note").executes(source -> CatoTextEditor.create(Component.literal("Note"))
                    .onSubmit(text -> Minecraft.getInstance().player.sendSystemMessage(Component.literal("Note saved: " + text)))
                    .open()).register();
        }
    }

    /** A Paper plugin's onEnable. */
    public static void enablePaper() {
        // Named in full, because the imported CommandBuilder is already the Fabric and NeoForge
        // one.
        me.telnero.catoapi.spigot.command.CommandBuilder.create("gift").playerArg("target").intArg("count", 1, 64).enumArg("gem", Gem.class)
                .executes((sender, target, count, gem) -> {
                    target.sendMessage(sender.getName() + " gave you " + count + " " + gem);
                    sender.sendMessage("Gave " + count + " " + gem + " to " + target.getName());
                })
                .register();
    }

    /** A Spigot plugin's onEnable. */
    public static void enableSpigot() {
        CommandBuilder_spigot.create("gift").playerArg("target").intArg("count", 1, 64).enumArg("gem", Gem.class)
                .executes((sender, target, count, gem) -> {
                    target.sendMessage(sender.getName() + " gave you " + count + " " + gem);
                    sender.sendMessage("Gave " + count + " " + gem + " to " + target.getName());
                })
                .register();
    }
}
