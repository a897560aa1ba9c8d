// Stand-in for Bukkit's NamespacedKey: an id made of a namespace and a key, written "namespace:key".
package org.bukkit;

public final class NamespacedKey {
    private final String namespace;
    private final String key;

    /**
     * Checks no characters, unlike Bukkit.
     */
    public NamespacedKey(String namespace, String key) {
        this.namespace = namespace;
        this.key = key;
    }

    @Override
    public String toString() {
        return namespace + ":" + key;
    }
}
