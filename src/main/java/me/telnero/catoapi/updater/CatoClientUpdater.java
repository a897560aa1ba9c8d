package me.telnero.catoapi.updater;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Keeps the mods registered for update checks, runs their checks when the client starts, and
 * tells the title screen which of them are outdated.
 */
public final class CatoClientUpdater {

    private static final Logger LOGGER = Logger.getLogger("CatoAPI");

    private record Registration(String modId, String modName, String currentVersion, UpdateSource source) {
    }

    /**
     * Mods may register from any thread while a check runs, so the list is safe to iterate
     * during changes.
     */
    private static final List<Registration> MODS = new CopyOnWriteArrayList<>();

    /**
     * Replaced as a whole when a check finishes, so the render thread never sees a half-filled
     * list.
     */
    private static volatile List<UpdateInfo> outdated = List.of();

    /**
     * Volatile so a write from one thread is seen by reads on another; nothing else guards it.
     */
    private static volatile boolean redirected;

    private CatoClientUpdater() {
    }

    /**
     * Registers a mod for the update checks, for example with {@link UpdateSource#modrinth()}.
     */
    public static void register(String modId, String modName, String currentVersion, UpdateSource source) {
        // A duplicate registration is not merged: it is checked, and may be listed, a second time.
        MODS.add(new Registration(modId, modName, currentVersion, source));
    }

    /**
     * Runs the checks of every registered mod on a background thread, so slow sources never hold
     * up the render thread. Called by the client entry classes; the future completes when every
     * check is done.
     */
    public static CompletableFuture<Void> checkForUpdates() {
        return CompletableFuture.runAsync(CatoClientUpdater::runChecks, task -> {
            Thread thread = new Thread(task, "CatoAPI update check");
            // A check still waiting on the network must not keep the game from exiting.
            thread.setDaemon(true);
            thread.start();
        });
    }

    private static void runChecks() {
        List<UpdateInfo> found = new ArrayList<>();
        // The iterator of a copy-on-write list is a snapshot, so a mod registered during this loop
        // is only checked on the next run.
        for (Registration mod : MODS) {
            try {
                UpdateInfo info = mod.source().check(mod.modId(), mod.modName(), mod.currentVersion());
                // A null result means no update; only non-null results count as outdated.
                if (info != null) {
                    found.add(info);
                }
            } catch (Exception e) {
                // One failing source counts as no update and must not stop the other mods' checks.
                LOGGER.log(Level.WARNING, "Update check for " + mod.modId() + " failed", e);
            }
        }
        // One volatile write publishes all results at once, and List.copyOf makes them
        // unmodifiable for callers. A later check replaces the list rather than adding to it.
        outdated = List.copyOf(found);
    }

    public static boolean hasOutdatedMods() {
        // False until the first check finishes, since the list starts empty.
        return !outdated.isEmpty();
    }

    public static List<UpdateInfo> getOutdatedMods() {
        return outdated;
    }

    /**
     * Whether the title screen already sent the player to the update screen this session.
     */
    public static boolean isRedirected() {
        return redirected;
    }

    public static void setRedirected(boolean redirected) {
        CatoClientUpdater.redirected = redirected;
    }
}
