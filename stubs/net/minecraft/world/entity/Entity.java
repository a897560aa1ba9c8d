// Stand-in for Minecraft's Entity: something with a name at a position in a level.
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final String name;
    private ServerLevel level;
    private Vec3 position = Vec3.ZERO;

    public Entity(String name, ServerLevel level) {
        this.name = name;
        this.level = level;
    }

    public Component getName() {
        return Component.literal(name);
    }

    public ServerLevel level() {
        return level;
    }

    public Vec3 position() {
        return position;
    }

    public void setPos(double x, double y, double z) {
        position = new Vec3(x, y, z);
    }

    @Override
    public String toString() {
        return name;
    }
}
