// Stand-in for the Modrinth web API: a small HTTP server on 127.0.0.1 that serves
// GET /v2/project/{slug}/version from the version entries it is given, newest first, with the
// loaders and game_versions query filters. ModrinthUpdateSource reaches it through the
// catoapi.modrinth.api system property.
package modrinth;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ModrinthApiServer {

    public record VersionFile(String url, String filename, long size, boolean primary) {
    }

    public record Version(String versionNumber, List<String> loaders, List<String> gameVersions, List<VersionFile> files) {
    }

    private static final Pattern PATH = Pattern.compile("^/v2/project/([^/]+)/version$");

    /** Per project, the versions in the order they were released (oldest first). */
    private final Map<String, List<Version>> projects = new LinkedHashMap<>();
    private final HttpServer server;

    private ModrinthApiServer(HttpServer server) {
        this.server = server;
        server.createContext("/", this::handle);
    }

    /** Starts on a free port of 127.0.0.1. */
    public static ModrinthApiServer start() throws IOException {
        ModrinthApiServer api = new ModrinthApiServer(HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0));
        api.server.start();
        return api;
    }

    /** The API base to hand to -Dcatoapi.modrinth.api. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Adds a project with no versions yet. */
    public synchronized ModrinthApiServer project(String slug) {
        projects.computeIfAbsent(slug, k -> new ArrayList<>());
        return this;
    }

    /** Releases a version; a later release is newer. */
    public synchronized ModrinthApiServer release(String slug, Version version) {
        project(slug);
        projects.get(slug).add(version);
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Matcher m = PATH.matcher(exchange.getRequestURI().getPath());
        List<Version> versions;
        synchronized (this) {
            // Projects are found only by the slug given to project or release; Modrinth also
            // accepts a project's id at this route.
            versions = m.matches() && "GET".equals(exchange.getRequestMethod()) ? projects.get(m.group(1)) : null;
            versions = versions != null ? new ArrayList<>(versions) : null;
        }
        if (versions == null) {
            send(exchange, 404, "{\"error\":\"not_found\",\"description\":\"the requested route does not exist\"}");
            return;
        }
        List<String> loaders = null;
        List<String> gameVersions = null;
        try {
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            loaders = jsonList(query.get("loaders"));
            gameVersions = jsonList(query.get("game_versions"));
        } catch (RuntimeException e) {
            send(exchange, 400, "{\"error\":\"invalid_input\",\"description\":\"" + e.getMessage() + "\"}");
            return;
        }
        Collections.reverse(versions);
        JsonArray out = new JsonArray();
        for (Version v : versions) {
            if (loaders != null && Collections.disjoint(loaders, v.loaders())) continue;
            if (gameVersions != null && Collections.disjoint(gameVersions, v.gameVersions())) continue;
            out.add(toJson(v));
        }
        send(exchange, 200, out.toString());
    }

    /**
     * Entries carry only version_number, loaders, game_versions and files with url, filename, size
     * and primary; Modrinth's entries also hold fields such as id, name, version_type and
     * date_published, and its files carry hashes.
     */
    private static JsonObject toJson(Version v) {
        Gson gson = new Gson();
        JsonObject o = new JsonObject();
        o.addProperty("version_number", v.versionNumber());
        o.add("loaders", gson.toJsonTree(v.loaders()));
        o.add("game_versions", gson.toJsonTree(v.gameVersions()));
        JsonArray files = new JsonArray();
        for (VersionFile f : v.files()) {
            JsonObject fo = new JsonObject();
            // A field given as null is left out of the entry.
            if (f.url() != null) fo.addProperty("url", f.url());
            if (f.filename() != null) fo.addProperty("filename", f.filename());
            fo.addProperty("size", f.size());
            fo.addProperty("primary", f.primary());
            files.add(fo);
        }
        o.add("files", files);
        return o;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> params = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return params;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    /** The filters are JSON arrays of strings, such as ["fabric"]. */
    private static List<String> jsonList(String value) {
        if (value == null) return null;
        List<String> list = new ArrayList<>();
        try {
            JsonParser.parseString(value).getAsJsonArray().forEach(e -> list.add(e.getAsString()));
        } catch (RuntimeException e) {
            throw new IllegalArgumentException("not a JSON array of strings: " + value);
        }
        return list;
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }
}
