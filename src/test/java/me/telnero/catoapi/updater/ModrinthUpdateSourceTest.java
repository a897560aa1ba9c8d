/*
 * Publishes releases on a local Modrinth API server and checks what UpdateSource.modrinth returns
 * for them. It covers the newest version that fits the current loader and game version, its file
 * details, the fallbacks when a file has no details, and null when there is no update. The loader
 * is set to Fabric here, and the one test that changes it restores it.
 */
package me.telnero.catoapi.updater;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;

import me.telnero.catoapi.platform.CatoPlatform;
import modrinth.ModrinthApiServer;
import modrinth.ModrinthApiServer.Version;
import modrinth.ModrinthApiServer.VersionFile;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ModrinthUpdateSourceTest {

    static ModrinthApiServer api;

    @BeforeAll
    static void start() throws Exception {
        api = ModrinthApiServer.start();
        System.setProperty("catoapi.modrinth.api", api.baseUrl());
        CatoPlatform.setLoader(CatoPlatform.Loader.FABRIC);
        String mc = CatoPlatform.getMinecraftVersion();
        // For mymod only 1.1.0 and 1.2.0 fit Fabric and this game version. In 1.2.0 a non-primary
        // sources file is listed before the primary jar.
        api.release("mymod", new Version("1.1.0", List.of("fabric"), List.of(mc), List.of(
                        new VersionFile("http://files/old.jar", "mymod-1.1.0.jar", 10, true))))
                .release("mymod", new Version("1.2.0", List.of("fabric"), List.of(mc), List.of(
                        new VersionFile("http://files/sources.jar", "sources.jar", 5, false),
                        new VersionFile("http://files/main.jar", "mymod-1.2.0.jar", 2048, true))))
                .release("mymod", new Version("2.0.0", List.of("neoforge"), List.of(mc), List.of()))
                .release("mymod", new Version("3.0.0", List.of("fabric"), List.of("0.0.1"), List.of()))
                .release("bare", new Version("1.0.0", List.of("fabric"), List.of(mc), List.of(
                        new VersionFile(null, null, 7, false))))
                .project("empty");
    }

    @AfterAll
    static void stop() {
        api.stop();
        System.clearProperty("catoapi.modrinth.api");
    }

    @Test
    void newerCompatibleVersionGivesPrimaryFile() throws Exception {
        UpdateInfo info = UpdateSource.modrinth().check("mymod", "My Mod", "1.0.0");
        // 3.0.0 is for another game version and 2.0.0 for another loader.
        assertEquals("1.2.0", info.latestVersion());
        // The primary file is picked even though sources.jar comes first.
        assertEquals("http://files/main.jar", info.downloadUrl());
        assertEquals("mymod-1.2.0.jar", info.fileName());
        assertEquals(2048, info.fileSize());
        assertEquals("My Mod", info.modName());
    }

    @Test
    void loaderFilterFollowsThePlatform() throws Exception {
        CatoPlatform.setLoader(CatoPlatform.Loader.NEOFORGE);
        try {
            // The slug lets mod id "x" look up the mymod project. Under NeoForge only 2.0.0 fits.
            assertEquals("2.0.0", UpdateSource.modrinth("mymod").check("x", null, "1.0.0").latestVersion());
        } finally {
            // The loader is shared by the other tests, so it is restored even if the assertion
            // fails.
            CatoPlatform.setLoader(CatoPlatform.Loader.FABRIC);
        }
    }

    @Test
    void firstFileAndFallbacksWithoutDetails() throws Exception {
        UpdateInfo info = UpdateSource.modrinth("bare").check("baremod", "", "0.9");
        // Without a file name, the name is built as modId-version.jar.
        assertEquals("baremod-1.0.0.jar", info.fileName());
        assertEquals(7, info.fileSize());
        // Without a URL, the link falls back to the project page for the slug.
        assertEquals("https://modrinth.com/mod/bare", info.downloadUrl());
        // An empty mod name falls back to the mod id.
        assertEquals("baremod", info.modName());
    }

    @Test
    void noUpdateCases() throws Exception {
        // the first compatible version is not newer: older ones are never looked at
        assertNull(UpdateSource.modrinth().check("mymod", "My Mod", "1.2.0"));
        // An unknown project gives null rather than an exception.
        assertNull(UpdateSource.modrinth().check("unknown", "Unknown", "1.0.0"));
        assertNull(UpdateSource.modrinth("empty").check("mymod", "My Mod", "1.0.0"));
        assertNull(UpdateSource.modrinth("").check(null, "Nothing", "1.0.0"));
    }
}
