/*
 * Queries the Modrinth version list for a project and reports the first compatible version if it
 * is newer than the installed one. The project is the explicit slug or, failing that, the modId.
 * Both the query string and a second client-side pass filter by the detected loader and Minecraft
 * version. check walks the returned array in order and stops at the first entry that passes both
 * filters, returning an UpdateInfo only if VersionComparator ranks it newer. The only state is the
 * immutable slug, and each call opens its own connection.
 */
package me.telnero.catoapi.updater;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import me.telnero.catoapi.platform.CatoPlatform;

/**
 * Checks for updates by querying the Modrinth API.
 * <p>
 * Queries <a href="https://api.modrinth.com/v2/project/{modid}/version">
 * https://api.modrinth.com/v2/project/{modid}/version</a>, filtered by the
 * current platform (loader + MC version), and reports the first compatible
 * version if its {@code version_number} is newer than the current version.
 * <p>
 * A project slug can be explicitly provided if it differs from the modId.
 */
public class ModrinthUpdateSource implements UpdateSource {

    /**
     * May be null or empty, in which case each check call uses its modId argument instead.
     */
    private final String projectSlug;

    public ModrinthUpdateSource() {
        this(null);
    }

    public ModrinthUpdateSource(String projectSlug) {
        this.projectSlug = projectSlug;
    }

    @Override
    public UpdateInfo check(String modId, String modName, String currentVersion) throws Exception {
        // A blank explicit slug falls back to modId; when both are blank no request is made and
        // null is returned.
        String actualSlug = (projectSlug != null && !projectSlug.isEmpty()) ? projectSlug : modId;
        if (actualSlug == null || actualSlug.isEmpty()) {
            return null;
        }

        String mcVersion = CatoPlatform.getMinecraftVersion();
        // Fabric is tested first and NeoForge before Forge, so a platform reporting both NeoForge
        // and Forge yields "neoforge". A null loader means no loaders query parameter and no
        // loader filtering below.
        String loader = CatoPlatform.isFabric() ? "fabric"
                : CatoPlatform.isNeoForge() ? "neoforge"
                : CatoPlatform.isForge() ? "forge"
                : null;

        // The API base can be pointed elsewhere (a local server) with -Dcatoapi.modrinth.api=...
        StringBuilder urlBuilder = new StringBuilder(System.getProperty("catoapi.modrinth.api", "https://api.modrinth.com") + "/v2/project/");
        urlBuilder.append(actualSlug).append("/version");

        List<String> params = new ArrayList<>();
        if (loader != null) {
            // The filter value is a JSON array that is URL-encoded, so "fabric" becomes
            // loaders=%5B%22fabric%22%5D.
            params.add("loaders=" + URLEncoder.encode("[\"" + loader + "\"]", StandardCharsets.UTF_8));
        }
        if (mcVersion != null && !mcVersion.isEmpty()) {
            params.add("game_versions=" + URLEncoder.encode("[\"" + mcVersion + "\"]", StandardCharsets.UTF_8));
        }
        if (!params.isEmpty()) {
            // The "?" is added only when at least one filter exists, so an unknown loader with no
            // Minecraft version requests the bare version list.
            urlBuilder.append("?").append(String.join("&", params));
        }

        URL url = URI.create(urlBuilder.toString()).toURL();
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod("GET");
        conn.setRequestProperty("User-Agent", "CatoAPI");
        // Both timeouts are 5000 ms; a timeout surfaces as an exception from check rather than a
        // null result.
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(5000);

        // Any non-200 status, including a missing project, is treated as "no update" rather than
        // an error. The connection is let go, since its answer is never read.
        if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
            conn.disconnect();
            return null;
        }

        try (InputStreamReader reader = new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8)) {
            JsonElement element = JsonParser.parseReader(reader);
            if (!element.isJsonArray()) {
                return null;
            }
            JsonArray versions = element.getAsJsonArray();
            if (versions.isEmpty()) {
                return null;
            }

            // Only the first entry that passes both filters is compared, because the loop ends at
            // the break below, so the array's order decides which version is checked.
            for (JsonElement vElem : versions) {
                if (!vElem.isJsonObject()) continue;
                JsonObject vObj = vElem.getAsJsonObject();

                if (!vObj.has("version_number")) continue;

                // Filter by loader
                if (loader != null && vObj.has("loaders") && vObj.get("loaders").isJsonArray()) {
                    boolean matchLoader = false;
                    for (JsonElement lElem : vObj.getAsJsonArray("loaders")) {
                        if (loader.equalsIgnoreCase(lElem.getAsString())) {
                            matchLoader = true;
                            break;
                        }
                    }
                    if (!matchLoader) continue;
                }

                // Filter by MC version
                if (mcVersion != null && !mcVersion.isEmpty() && vObj.has("game_versions")
                        && vObj.get("game_versions").isJsonArray()) {
                    boolean matchVersion = false;
                    for (JsonElement gvElem : vObj.getAsJsonArray("game_versions")) {
                        if (mcVersion.equalsIgnoreCase(gvElem.getAsString())) {
                            matchVersion = true;
                            break;
                        }
                    }
                    if (!matchVersion) continue;
                }

                String latestVersion = vObj.get("version_number").getAsString();

                // Example: current "1.2.0" against remote "v1.3.0" strips the "v", finds 1 equal,
                // then 3 greater than 2, and reports newer.
                if (VersionComparator.isNewer(currentVersion, latestVersion)) {
                    String downloadUrl = null;
                    String fileName = null;
                    long fileSize = 0L;

                    // Attempt to fetch primary file download info
                    if (vObj.has("files") && vObj.get("files").isJsonArray()) {
                        JsonArray files = vObj.getAsJsonArray("files");
                        if (!files.isEmpty()) {
                            // Defaults to the first file; the first file flagged primary replaces
                            // it.
                            JsonObject primaryFile = files.get(0).getAsJsonObject();
                            for (JsonElement fElem : files) {
                                if (fElem.isJsonObject() && fElem.getAsJsonObject().has("primary") && fElem.getAsJsonObject().get("primary").getAsBoolean()) {
                                    primaryFile = fElem.getAsJsonObject();
                                    break;
                                }
                            }
                            if (primaryFile.has("url")) {
                                downloadUrl = primaryFile.get("url").getAsString();
                            }
                            if (primaryFile.has("filename")) {
                                fileName = primaryFile.get("filename").getAsString();
                            }
                            if (primaryFile.has("size")) {
                                fileSize = primaryFile.get("size").getAsLong();
                            }
                        }
                    }

                    // Example: modId "cato" with version "1.3.0" gives "cato-1.3.0.jar".
                    if (fileName == null || fileName.isEmpty()) {
                        fileName = modId + "-" + latestVersion + ".jar";
                    }

                    String projectUrl = "https://modrinth.com/mod/" + actualSlug;
                    // Without a file URL, the download link falls back to the project page.
                    if (downloadUrl == null) {
                        downloadUrl = projectUrl;
                    }

                    // The display name falls back to modId when blank, and the update is always
                    // marked mandatory here.
                    return new UpdateInfo(
                            modId,
                            (modName != null && !modName.isEmpty()) ? modName : modId,
                            currentVersion,
                            latestVersion,
                            downloadUrl,
                            projectUrl,
                            fileName,
                            fileSize,
                            true
                    );
                }
                // Reached only for the first compatible entry that is not newer; later entries are
                // never examined, so null is returned.
                break; // Found latest compatible version and it's not newer
            }
        }
        return null;
    }
}
