package me.telnero.catoapi.spigot.utils;

/**
 * A namespaced id such as {@code minecraft:stone}, read from command text. The builders parse the
 * ids a player types into this one.
 */
public class CatoResourceLocation {

    private final String namespace;
    private final String path;

    private CatoResourceLocation(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    /**
     * Parses "namespace:path", or a bare "path" in the minecraft namespace, with the characters a
     * Minecraft identifier allows: a-z, 0-9, '_', '-', '.' in both parts and '/' in the path too.
     *
     * @throws IllegalArgumentException when the text is no valid identifier
     */
    public static CatoResourceLocation parse(String id) {
        int colon = id.indexOf(':');
        // Like Minecraft, an empty namespace (":path") also means minecraft.
        String namespace = colon > 0 ? id.substring(0, colon) : "minecraft";
        // With no colon, colon is -1 and substring(0) keeps the whole text: "stone" gives
        // minecraft:stone. Only the first colon splits, so a second one lands in the path and
        // fails the check.
        String path = id.substring(colon + 1);
        if (!namespace.matches("[a-z0-9_.-]+") || !path.matches("[a-z0-9_./-]*")) {
            throw new IllegalArgumentException("Invalid id: " + id);
        }
        return new CatoResourceLocation(namespace, path);
    }

    public String getNamespace() {
        return namespace;
    }

    public String getPath() {
        return path;
    }

    @Override
    public String toString() {
        // Always writes the namespace, so a bare "stone" comes back as "minecraft:stone".
        return namespace + ":" + path;
    }
}
