// Stand-in for Minecraft's WorldVersion: the name of the running game version.
package net.minecraft;

public interface WorldVersion {
    String name();
}
