package me.telnero.catoapi.updater;

/**
 * Represents metadata about an update available on a remote source.
 *
 * @param modId          The mod's identifier.
 * @param modName        The mod's display name.
 * @param currentVersion The currently installed version.
 * @param latestVersion  The latest version available on the source.
 * @param downloadUrl    Direct URL to download the update asset.
 * @param projectUrl     Web URL to the project page.
 * @param fileName       Expected name of the downloaded JAR file.
 * @param fileSize       Expected size of the JAR file in bytes.
 * @param mandatory      Whether this update is mandatory.
 */
public record UpdateInfo(
        String modId,
        String modName,
        String currentVersion,
        String latestVersion,
        String downloadUrl,
        String projectUrl,
        String fileName,
        long fileSize,
        boolean mandatory
) {
    /**
     * Short form for sources without file details: no file name, size 0 and the update marked
     * mandatory.
     */
    public UpdateInfo(String modId, String modName, String currentVersion, String latestVersion, String downloadUrl, String projectUrl) {
        this(modId, modName, currentVersion, latestVersion, downloadUrl, projectUrl, null, 0L, true);
    }

    /**
     * Same as the full constructor with mandatory always true.
     */
    public UpdateInfo(String modId, String modName, String currentVersion, String latestVersion, String downloadUrl, String projectUrl, String fileName, long fileSize) {
        this(modId, modName, currentVersion, latestVersion, downloadUrl, projectUrl, fileName, fileSize, true);
    }

    /**
     * Records are immutable, so changing the flag produces a copy with every other field
     * unchanged.
     */
    public UpdateInfo withMandatory(boolean mandatory) {
        return new UpdateInfo(modId, modName, currentVersion, latestVersion, downloadUrl, projectUrl, fileName, fileSize, mandatory);
    }
}
