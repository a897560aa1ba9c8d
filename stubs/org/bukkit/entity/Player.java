// Stand-in for Bukkit's Player: an entity that is an online player.
package org.bukkit.entity;

import org.bukkit.Location;

public class Player extends Entity {
    public Player(String name, Location location) {
        super(name, location);
    }
}
