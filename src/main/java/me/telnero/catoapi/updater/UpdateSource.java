package me.telnero.catoapi.updater;

/**
 * Abstraction for checking if a new update is available.
 * <p>
 * A source is responsible for querying an external server (e.g. Modrinth)
 * and returning available update data, or {@code null} if the current
 * version is up-to-date or no valid compatible versions were found.
 */
@FunctionalInterface
public interface UpdateSource {

    /**
     * Performs the update check against the underlying source.
     *
     * @param modId          The string ID of the mod.
     * @param modName        The display name of the mod.
     * @param currentVersion The current version installed.
     * @return An {@link UpdateInfo} describing a newer compatible version,
     *         or {@code null} if no update is needed.
     * @throws Exception If a HTTP connection or parsing error occurs.
     */
    UpdateInfo check(String modId, String modName, String currentVersion) throws Exception;

    /**
     * Creates a standard Modrinth-backed update source.
     *
     * @return Modrinth source.
     */
    static UpdateSource modrinth() {
        // Passing null makes the source use the mod ID as the Modrinth slug.
        return new ModrinthUpdateSource(null);
    }

    /**
     * Creates a Modrinth-backed update source using an explicit project slug.
     *
     * @param projectSlug Modrinth project slug.
     * @return Modrinth source.
     */
    static UpdateSource modrinth(String projectSlug) {
        // A null or empty slug behaves like modrinth(), falling back to the mod ID.
        return new ModrinthUpdateSource(projectSlug);
    }
}
