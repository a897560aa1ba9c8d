// Stand-in for Minecraft's chat Component: literal or translatable text. Translatable text is
// rendered from the en_us lang file of the key's namespace on the classpath
// (assets/<first part of the key>/lang/en_us.json); an unknown key renders as the key itself.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.Message;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;

/**
 * No equals is defined, so components with equal text are unequal here, unlike Minecraft's, which
 * compare content and style.
 */
public class Component implements Message {
    private static final Map<String, Map<String, String>> LANGS = new HashMap<>();

    private final String text;
    private final String key;
    private final Object[] args;

    private Component(String text, String key, Object[] args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    public static Component literal(String text) {
        return new Component(text, null, new Object[0]);
    }

    public static Component translatable(String key, Object... args) {
        return new Component(null, key, args);
    }

    public String getString() {
        if (key == null) {
            return text;
        }
        String pattern = lang(key.contains(".") ? key.substring(0, key.indexOf('.')) : key).getOrDefault(key, key);
        Object[] rendered = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            rendered[i] = args[i] instanceof Component c ? c.getString() : String.valueOf(args[i]);
        }
        try {
            // String.format accepts more specifiers than Minecraft, which substitutes only %s and
            // %1$s forms; a pattern that fails to format comes back unfilled.
            return String.format(pattern, rendered);
        } catch (IllegalFormatException e) {
            return pattern;
        }
    }

    @Override
    public String toString() {
        return getString();
    }

    private static synchronized Map<String, String> lang(String namespace) {
        return LANGS.computeIfAbsent(namespace, ns -> {
            Map<String, String> entries = new HashMap<>();
            InputStream in = Component.class.getClassLoader().getResourceAsStream("assets/" + ns + "/lang/en_us.json");
            if (in != null) {
                try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                    json.entrySet().forEach(e -> entries.put(e.getKey(), e.getValue().getAsString()));
                } catch (Exception e) {
                    throw new IllegalStateException("unreadable lang file of " + ns, e);
                }
            }
            return entries;
        });
    }
}
