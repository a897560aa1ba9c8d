// Stand-in for Bukkit's Entity: something in a world with a name and a location. As in Bukkit it
// can send commands; it keeps the messages sent to it so a host can print what it saw.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Entity implements CommandSender {
    private final String name;
    private final Location location;
    private final List<String> messages = new ArrayList<>();
    private final Set<String> permissions = new HashSet<>();
    private boolean op;

    public Entity(String name, Location location) {
        this.name = name;
        this.location = location;
    }

    @Override
    public String getName() {
        return name;
    }

    public Location getLocation() {
        return location;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
    }

    public List<String> getMessages() {
        return messages;
    }

    @Override
    public boolean isOp() {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    /** Grants a permission node, as a permissions plugin would. */
    public void addPermission(String permission) {
        permissions.add(permission);
    }

    /** A node nobody declared defaults to operators in Bukkit, so an operator holds every node. */
    @Override
    public boolean hasPermission(String permission) {
        return op || permissions.contains(permission);
    }

    @Override
    public String toString() {
        return name;
    }
}
