// Stand-in for Minecraft's SharedConstants: keeps the running game version.
package net.minecraft;

public final class SharedConstants {
    /**
     * Fixed here; the game reports the version it was built as.
     */
    private static WorldVersion currentVersion = () -> "1.21.11";

    private SharedConstants() {
    }

    public static WorldVersion getCurrentVersion() {
        return currentVersion;
    }
}
