// Stand-in for Minecraft's EntitySelector: a parsed player name or selector (@a all players, @p
// the nearest player, @s the source itself, @e all entities), found against the server when the
// command runs.
package net.minecraft.commands.arguments.selector;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class EntitySelector {
    private final String playerName;
    private final char kind;

    /** Either a player name (kind 0) or a selector kind such as 'a'. */
    public EntitySelector(String playerName, char kind) {
        this.playerName = playerName;
        this.kind = kind;
    }

    public List<? extends Entity> findEntities(CommandSourceStack source) {
        List<ServerPlayer> players = source.getServer().getPlayers();
        switch (kind) {
            case 'a':
                return players;
            case 's':
                return source.getEntity() == null ? List.of() : List.of(source.getEntity());
            case 'p':
                return players.stream()
                        .min(Comparator.comparingDouble(p -> p.position().distanceToSqr(source.getPosition())))
                        .map(List::of).orElse(List.of());
            case 'e':
                List<Entity> all = new ArrayList<>(players);
                for (ServerLevel level : source.getServer().getAllLevels()) {
                    all.addAll(level.getAllEntities());
                }
                return all;
            default:
                ServerPlayer player = source.getServer().getPlayerByName(playerName);
                return player == null ? List.of() : List.of(player);
        }
    }

    public List<ServerPlayer> findPlayers(CommandSourceStack source) {
        List<ServerPlayer> players = new ArrayList<>();
        for (Entity entity : findEntities(source)) {
            if (entity instanceof ServerPlayer player) {
                players.add(player);
            }
        }
        return players;
    }
}
