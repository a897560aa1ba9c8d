// Stand-in for Bukkit's static server access (org.bukkit.Bukkit): the server's worlds, online
// players, entities and command map, held statically. Hosts and tests set the state up with
// addWorld and addPlayer, and clear it with reset.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public final class Bukkit {
    private static final List<World> worlds = new ArrayList<>();
    private static final List<Player> players = new ArrayList<>();
    private static final List<Entity> entities = new ArrayList<>();
    // Keyed by lower-case name and alias, as Bukkit looks labels up without case.
    private static final Map<String, Command> commands = new HashMap<>();

    private Bukkit() {
    }

    public static void reset() {
        worlds.clear();
        players.clear();
        entities.clear();
        commands.clear();
    }

    public static World addWorld(World world) {
        worlds.add(world);
        return world;
    }

    /** A player is online and also one of the server's entities. */
    public static Player addPlayer(Player player) {
        players.add(player);
        entities.add(player);
        return player;
    }

    public static List<World> getWorlds() {
        return Collections.unmodifiableList(worlds);
    }

    /**
     * Only an exact-case match is found here; Bukkit's server finds a world by name in any case.
     */
    public static World getWorld(String name) {
        for (World world : worlds) {
            if (world.getName().equals(name)) {
                return world;
            }
        }
        return null;
    }

    public static Collection<Player> getOnlinePlayers() {
        return Collections.unmodifiableList(players);
    }

    /** The whole name must match, in any case. */
    public static Player getPlayerExact(String name) {
        for (Player player : players) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }

    public static List<Entity> getEntities() {
        return Collections.unmodifiableList(entities);
    }

    /** Puts the command into the command map under its name and each alias. */
    public static void registerCommand(Command command) {
        commands.put(command.getName().toLowerCase(Locale.ROOT), command);
        for (String alias : command.getAliases()) {
            commands.put(alias.toLowerCase(Locale.ROOT), command);
        }
    }

    /**
     * Runs a command line (without the leading slash) as the sender. The first word picks the
     * command; the rest goes to it split at each space, as Bukkit does.
     */
    public static boolean dispatchCommand(CommandSender sender, String commandLine) {
        // The -1 keeps trailing empty words, so "give " hands the command one empty argument;
        // Bukkit's dispatch drops them.
        String[] words = commandLine.split(" ", -1);
        Command command = commands.get(words[0].toLowerCase(Locale.ROOT));
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    /**
     * What the client is offered for the last word of a partly typed command line. The command's
     * own label is not completed.
     */
    public static List<String> tabComplete(CommandSender sender, String partialLine) {
        String[] words = partialLine.split(" ", -1);
        Command command = commands.get(words[0].toLowerCase(Locale.ROOT));
        if (command == null || words.length == 1) {
            return List.of();
        }
        return command.tabComplete(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }
}
