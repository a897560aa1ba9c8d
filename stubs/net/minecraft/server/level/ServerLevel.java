// Stand-in for Minecraft's ServerLevel: one dimension of the server, such as minecraft:overworld,
// with the entities (other than players) in it.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;

public class ServerLevel {
    private final Identifier dimension;
    private final List<Entity> entities = new ArrayList<>();

    public ServerLevel(Identifier dimension) {
        this.dimension = dimension;
    }

    public Identifier dimension() {
        return dimension;
    }

    /**
     * Holds no players, unlike Minecraft's.
     */
    public List<Entity> getAllEntities() {
        return entities;
    }

    @Override
    public String toString() {
        return dimension.toString();
    }
}
