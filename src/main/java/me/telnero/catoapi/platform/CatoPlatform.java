package me.telnero.catoapi.platform;

import net.minecraft.SharedConstants;

/**
 * Tells which loader started CatoAPI and which Minecraft version runs. The loader is recorded by
 * the entry class the loader called, so before any entry ran no loader is reported.
 */
public final class CatoPlatform {

    public enum Loader {
        FABRIC,
        NEOFORGE,
        FORGE
    }

    /**
     * Volatile, so a loader set on one thread is seen on others. Until setLoader runs it is null,
     * so all three checks return false.
     */
    private static volatile Loader loader;

    private CatoPlatform() {
    }

    /**
     * Called once by each entry class with the loader that started it.
     */
    public static void setLoader(Loader startedBy) {
        // A later call replaces the earlier value.
        loader = startedBy;
    }

    /**
     * The version name the game itself reports, for example "1.21.11".
     */
    public static String getMinecraftVersion() {
        return SharedConstants.getCurrentVersion().name();
    }

    public static boolean isFabric() {
        return loader == Loader.FABRIC;
    }

    public static boolean isNeoForge() {
        return loader == Loader.NEOFORGE;
    }

    public static boolean isForge() {
        return loader == Loader.FORGE;
    }
}
