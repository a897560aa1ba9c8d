// Stand-in for Minecraft's MinecraftServer: its levels and the players online.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class MinecraftServer {
    private final Map<Identifier, ServerLevel> levels = new LinkedHashMap<>();
    private final List<ServerPlayer> players = new ArrayList<>();

    public ServerLevel createLevel(String dimension) {
        ServerLevel level = new ServerLevel(Identifier.parse(dimension));
        levels.put(level.dimension(), level);
        return level;
    }

    /** A player joins in the given level. */
    public ServerPlayer addPlayer(String name, ServerLevel level) {
        ServerPlayer player = new ServerPlayer(this, name, level);
        players.add(player);
        return player;
    }

    public ServerLevel getLevel(Identifier dimension) {
        return levels.get(dimension);
    }

    public Iterable<ServerLevel> getAllLevels() {
        return levels.values();
    }

    public List<ServerPlayer> getPlayers() {
        return players;
    }

    public ServerPlayer getPlayerByName(String name) {
        for (ServerPlayer player : players) {
            if (player.getName().getString().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }
}
