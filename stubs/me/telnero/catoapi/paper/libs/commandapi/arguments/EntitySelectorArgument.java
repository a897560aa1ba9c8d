// Stand-in for CommandAPI's EntitySelectorArgument: a player name or a selector (@a all players,
// @p the nearest player, @s the sender, @e all entities), resolved against the Bukkit stand-in.
package me.telnero.catoapi.paper.libs.commandapi.arguments;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import me.telnero.catoapi.paper.libs.commandapi.CommandAPI;
import me.telnero.catoapi.paper.libs.commandapi.CommandInput;
import me.telnero.catoapi.paper.libs.commandapi.exceptions.WrapperCommandSyntaxException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public final class EntitySelectorArgument {
    private EntitySelectorArgument() {
    }

    public static class OnePlayer extends Argument<Player> {
        public OnePlayer(String nodeName) {
            super(nodeName);
        }

        @Override
        public Player parse(CommandSender sender, CommandInput input) throws WrapperCommandSyntaxException {
            return (Player) select(sender, input.readWord(), true, true).get(0);
        }
    }

    public static class ManyPlayers extends Argument<Collection<Player>> {
        public ManyPlayers(String nodeName) {
            super(nodeName);
        }

        @Override
        public Collection<Player> parse(CommandSender sender, CommandInput input) throws WrapperCommandSyntaxException {
            List<Player> players = new ArrayList<>();
            for (Entity entity : select(sender, input.readWord(), true, false)) {
                players.add((Player) entity);
            }
            return players;
        }
    }

    public static class OneEntity extends Argument<Entity> {
        public OneEntity(String nodeName) {
            super(nodeName);
        }

        @Override
        public Entity parse(CommandSender sender, CommandInput input) throws WrapperCommandSyntaxException {
            return select(sender, input.readWord(), false, true).get(0);
        }
    }

    public static class ManyEntities extends Argument<Collection<Entity>> {
        public ManyEntities(String nodeName) {
            super(nodeName);
        }

        @Override
        public Collection<Entity> parse(CommandSender sender, CommandInput input) throws WrapperCommandSyntaxException {
            return select(sender, input.readWord(), false, false);
        }
    }

    /**
     * As in Minecraft, a selector that can name several (@a, @e) is refused where one is wanted,
     * and @e where only players are; finding nobody is a failure.
     */
    private static List<Entity> select(CommandSender sender, String token, boolean playersOnly, boolean single)
            throws WrapperCommandSyntaxException {
        String what = playersOnly ? "player" : "entity";
        if (playersOnly && token.equals("@e")) {
            throw CommandAPI.failWithString("Only players may be affected, but @e includes entities");
        }
        if (single && (token.equals("@a") || token.equals("@e"))) {
            throw CommandAPI.failWithString("Only one " + what + " is allowed, but " + token + " allows more than one");
        }
        List<Entity> found = new ArrayList<>();
        switch (token) {
            case "@a" -> found.addAll(Bukkit.getOnlinePlayers());
            case "@e" -> found.addAll(Bukkit.getEntities());
            case "@p" -> {
                Location origin = Argument.origin(sender);
                Player nearest = null;
                for (Player player : Bukkit.getOnlinePlayers()) {
                    if (player.getLocation().getWorld() == origin.getWorld() && (nearest == null
                            || player.getLocation().distanceSquared(origin) < nearest.getLocation().distanceSquared(origin))) {
                        nearest = player;
                    }
                }
                if (nearest != null) {
                    found.add(nearest);
                }
            }
            case "@s" -> {
                if (sender instanceof Entity entity && (!playersOnly || entity instanceof Player)) {
                    found.add(entity);
                }
            }
            default -> {
                // Bracketed selectors such as @a[limit=1], and @r, end up here and are refused,
                // though Minecraft accepts both. An entity's UUID is looked up as a player name
                // rather than as an entity.
                if (token.startsWith("@")) {
                    throw CommandAPI.failWithString("Unknown selector '" + token + "'");
                }
                Player player = Bukkit.getPlayerExact(token);
                if (player != null) {
                    found.add(player);
                }
            }
        }
        if (found.isEmpty()) {
            throw CommandAPI.failWithString("No " + what + " was found");
        }
        return found;
    }
}
