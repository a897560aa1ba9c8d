package me.telnero.catoapi.config;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import me.telnero.catoapi.command.builder.ArgConfig;
import me.telnero.catoapi.platform.CatoPlatform;

import net.minecraft.network.chat.Component;

/**
 * A mod's config. A mod declares a public subclass whose public fields are the settings (numbers,
 * booleans, strings, enums, and List and Map of those), with their defaults as initial values:
 *
 * <pre>
 * public class MyConfig extends CatoConfig {
 *     public int maxHomes = 3;
 *     public List&lt;String&gt; blocked = new ArrayList&lt;&gt;();
 *     public MyConfig() { super("mymod"); }
 * }
 * </pre>
 *
 * then calls {@link #register()} once, and on the client {@link #registerClientCommand(String)} and
 * {@link #createConfigScreen(Object)}. Values live in {@code config/<name>.json}; the system
 * property {@code catoapi.config.dir} points that directory elsewhere.
 */
public abstract class CatoConfig {

    /**
     * The registered configs that take values from the server, by name. The client resets each of
     * them when the player leaves a world.
     */
    static final Map<String, CatoConfig> SYNC_CONFIGS = new LinkedHashMap<>();

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /** Parses text into each supported scalar type; enums are matched by name instead. */
    private static final Map<Class<?>, Function<String, Object>> PARSERS = new HashMap<>();

    static {
        // Each type is mapped in both its primitive and boxed form, because an int field reports
        // int.class and isScalar looks the class up as it is. Text that does not parse throws
        // NumberFormatException, which convertConfigValue turns into its own message.
        PARSERS.put(int.class, Integer::valueOf);
        PARSERS.put(Integer.class, Integer::valueOf);
        PARSERS.put(long.class, Long::valueOf);
        PARSERS.put(Long.class, Long::valueOf);
        PARSERS.put(double.class, Double::valueOf);
        PARSERS.put(Double.class, Double::valueOf);
        PARSERS.put(float.class, Float::valueOf);
        PARSERS.put(Float.class, Float::valueOf);
        PARSERS.put(short.class, Short::valueOf);
        PARSERS.put(Short.class, Short::valueOf);
        PARSERS.put(byte.class, Byte::valueOf);
        PARSERS.put(Byte.class, Byte::valueOf);
        PARSERS.put(boolean.class, CatoConfig::parseBoolean);
        PARSERS.put(Boolean.class, CatoConfig::parseBoolean);
        // This is only reached for a value that is not already a String, and that value arrives as
        // its trimmed toString.
        PARSERS.put(String.class, s -> s);
    }

    private final String name;
    private final boolean syncWithServer;

    /**
     * Each field's value as declared, recorded by register before the file is read. The list and
     * map reset commands go back to these.
     */
    final Map<Field, Object> defaultFieldValues = new HashMap<>();

    /**
     * The player's own values, as the JSON of this config, while the server's values are applied;
     * null otherwise. The file keeps these.
     */
    private JsonObject ownValues;

    protected CatoConfig(String name) {
        this(name, false);
    }

    /**
     * @param name           the file name, {@code config/<name>.json}
     * @param syncWithServer true when the server may send its own values for this config; they
     *                       hold only until the player leaves the world
     */
    protected CatoConfig(String name, boolean syncWithServer) {
        this.name = name;
        this.syncWithServer = syncWithServer;
    }

    public String getName() {
        return name;
    }

    /**
     * Records the declared values as the defaults, then reads the config file, or writes the
     * defaults to it when there is none yet.
     */
    public void register() {
        // The defaults are recorded before load, so they hold the declared values and not the ones
        // from the file.
        for (Field field : getConfigFields()) {
            // Copied, so changing the live list or map never changes its default.
            defaultFieldValues.put(field, cloneCollection(getField(field)));
        }
        // The file must hold a JSON object, or register throws. With no file, save writes the
        // declared values, because no server values can be applied yet.
        if (Files.exists(file())) {
            load();
        } else {
            save();
        }
        if (syncWithServer) {
            // A second config registered under the same name replaces the first in the sync map.
            SYNC_CONFIGS.put(name, this);
        }
    }

    /**
     * Registers the client command {@code /<cmdName>} that shows and changes this config.
     */
    public void registerClientCommand(String cmdName) {
        if (CatoPlatform.isNeoForge()) {
            CatoConfigClient_neoforge.registerClientCommand(this, cmdName);
        } else {
            CatoConfigClient.registerClientCommand(this, cmdName);
        }
    }

    /**
     * Creates this config's screen. Typed as Object so that this class loads on a server too.
     *
     * @param parent the {@link net.minecraft.client.gui.screens.Screen Screen} to go back to, or null
     */
    public Object createConfigScreen(Object parent) {
        if (CatoPlatform.isNeoForge()) {
            return CatoConfigClient_neoforge.createConfigScreen(this, parent);
        }
        return CatoConfigClient.createConfigScreen(this, parent);
    }

    /**
     * The client set-up, called once by the client entry class.
     */
    public static void initClient() {
        if (CatoPlatform.isNeoForge()) {
            CatoConfigClient_neoforge.init();
        } else {
            CatoConfigClient.init();
        }
    }

    /**
     * Takes the values the server sent, as the JSON of this config, without saving them: the
     * player's own values are kept aside, and in the file, for {@link #resetServerSync()}.
     */
    public void applyServerValues(String json) {
        // Taken from memory, not the file, so a field the file lacks comes back as its default.
        if (ownValues == null) {
            // Only the first server sync keeps the player's values aside. A later sync then leaves
            // them alone, instead of storing the earlier server values as the player's own.
            ownValues = toJson();
        }
        // A field the server leaves out keeps its current value.
        readValues(JsonParser.parseString(json).getAsJsonObject());
    }

    /**
     * Brings back the player's own values, those kept aside when the server's were applied.
     */
    public void resetServerSync() {
        // Without server values applied, there is nothing to bring back, so a second call does
        // nothing.
        if (ownValues != null) {
            readValues(ownValues);
            ownValues = null;
        }
    }

    public Object get(String fieldName) {
        // An unknown name throws IllegalArgumentException from field.
        return getField(field(fieldName));
    }

    /**
     * Sets a field to a value of its type (see {@link #convertConfigValue}) and saves the config.
     * While the server's values are applied, the value also becomes the player's own, and the file
     * keeps the player's own values of the other fields.
     */
    public void set(String fieldName, Object value) {
        Field field = field(fieldName);
        // The value is not converted here, so it must already have the field's type, or reflection
        // throws. A primitive field also rejects null.
        setField(field, value);
        if (ownValues != null) {
            // The field's generic type is used so that a List or Map is stored with its element
            // types.
            ownValues.add(fieldName, GSON.toJsonTree(value, field.getGenericType()));
        }
        // While server values are applied, save writes ownValues, so the server's values never
        // reach the file.
        save();
    }

    /**
     * The public instance fields of the subclass: the settings that are saved.
     */
    private List<Field> getConfigFields() {
        List<Field> fields = new ArrayList<>();
        for (Field field : getClass().getFields()) {
            int mod = field.getModifiers();
            // Static fields are not settings. Final fields could not be set when a file is read.
            if (!Modifier.isStatic(mod) && !Modifier.isFinal(mod)) {
                fields.add(field);
            }
        }
        return fields;
    }

    /**
     * The settings whose type the command and the screen can edit: scalars, and List and Map of
     * scalars.
     */
    public List<Field> getCommandSupportedFields() {
        List<Field> fields = new ArrayList<>();
        for (Field field : getConfigFields()) {
            Class<?> type = field.getType();
            boolean supported;
            if (List.class.isAssignableFrom(type)) {
                // A list of lists is left out: its element class, List, is not a scalar.
                // List<String> passes and List<List<String>> does not.
                supported = isScalar(getRawClass(getListElementType(field)));
            } else if (Map.class.isAssignableFrom(type)) {
                supported = isScalar(getRawClass(getMapKeyType(field))) && isScalar(getRawClass(getMapValueType(field)));
            } else {
                supported = isScalar(type);
            }
            if (supported) {
                fields.add(field);
            }
        }
        return fields;
    }

    private Field field(String fieldName) {
        try {
            return getClass().getField(fieldName);
        } catch (NoSuchFieldException e) {
            throw new IllegalArgumentException("No config field " + fieldName + " in " + name, e);
        }
    }

    private Object getField(Field field) {
        try {
            return field.get(this);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private void setField(Field field, Object value) {
        try {
            field.set(this, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private Path file() {
        // The property is read on every call. For example, with catoapi.config.dir set to run/cfg
        // and the name mymod, the file is run/cfg/mymod.json.
        return Paths.get(System.getProperty("catoapi.config.dir", "config"), name + ".json");
    }

    private void load() {
        try (Reader reader = Files.newBufferedReader(file(), StandardCharsets.UTF_8)) {
            readValues(JsonParser.parseReader(reader).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void readValues(JsonObject json) {
        for (Field field : getConfigFields()) {
            JsonElement element = json.get(field.getName());
            // A field missing from the JSON keeps its value, so a file from an older version of
            // the mod still loads.
            if (element != null) {
                // Reading with the generic type gives List<Integer> real Integers instead of
                // Gson's default numbers.
                setField(field, GSON.fromJson(element, field.getGenericType()));
            }
        }
    }

    /**
     * The values in memory as the JSON of this config.
     */
    private JsonObject toJson() {
        JsonObject json = new JsonObject();
        for (Field field : getConfigFields()) {
            json.add(field.getName(), GSON.toJsonTree(getField(field), field.getGenericType()));
        }
        return json;
    }

    private void save() {
        try {
            Files.createDirectories(file().getParent());
            // The JSON is pretty-printed (see GSON), so the file can be edited by hand.
            Files.writeString(file(), GSON.toJson(ownValues != null ? ownValues : toJson()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ===== Types =====

    private static boolean isScalar(Class<?> type) {
        // Enums have no parser and are matched by name in convertConfigValue.
        return PARSERS.containsKey(type) || type.isEnum();
    }

    public static Type getListElementType(Field field) {
        return typeArgument(field, 0);
    }

    public static Type getMapKeyType(Field field) {
        // For Map<K, V> the key is argument 0, the same index as a list's element.
        return typeArgument(field, 0);
    }

    public static Type getMapValueType(Field field) {
        return typeArgument(field, 1);
    }

    /**
     * A raw List or Map holds what the command gives it, strings.
     */
    private static Type typeArgument(Field field, int index) {
        if (field.getGenericType() instanceof ParameterizedType parameterized) {
            return parameterized.getActualTypeArguments()[index];
        }
        return String.class;
    }

    public static Class<?> getRawClass(Type type) {
        if (type instanceof Class<?> cls) {
            return cls;
        }
        if (type instanceof ParameterizedType parameterized) {
            return (Class<?>) parameterized.getRawType();
        }
        // A wildcard or type variable becomes Object, which is not a scalar, so a field such as
        // List<?> is not offered for editing.
        return Object.class;
    }

    /**
     * Converts a value to the given type. Command arguments already have it; text from the screen
     * is parsed, an enum constant matched by name in any case.
     *
     * @throws IllegalArgumentException when the value is not one of that type; its message names
     *                                  the value and the type for the player
     */
    public static Object convertConfigValue(Object value, Class<?> type) {
        // A null passes through as it is. A boxed value for a primitive type is not an instance of
        // it and takes the text path: Integer 5 for int.class becomes "5", then 5.
        if (value == null || type.isInstance(value)) {
            return value;
        }
        String text = value.toString().trim();
        try {
            Function<String, Object> parser = PARSERS.get(type);
            if (parser != null) {
                Object parsed = parser.apply(text);
                // NaN and Infinity parse, but the file cannot hold them: they are misses too.
                if (!(parsed instanceof Number number) || Double.isFinite(number.doubleValue())) {
                    return parsed;
                }
            }
            if (type.isEnum()) {
                // The name is matched ignoring case, so "red" finds RED. If two constants differ
                // only in case, the first one declared wins.
                for (Object constant : type.getEnumConstants()) {
                    if (((Enum<?>) constant).name().equalsIgnoreCase(text)) {
                        return constant;
                    }
                }
            }
        } catch (RuntimeException e) {
            // A number that does not parse is reported the same way as every other miss below.
        }
        // For example, abc for an int field gives the message 'abc' (int).
        throw new IllegalArgumentException("'" + value + "' (" + type.getSimpleName() + ")");
    }

    /**
     * Only "true" and "false" count, so a typo is reported instead of read as false.
     */
    private static Boolean parseBoolean(String text) {
        // Boolean.valueOf also ignores case, so TRUE gives true.
        if (text.equalsIgnoreCase("true") || text.equalsIgnoreCase("false")) {
            return Boolean.valueOf(text);
        }
        throw new IllegalArgumentException(text);
    }

    /**
     * A copy of a List or Map, so a default is never shared with the live value; other values are
     * returned as they are.
     */
    public static Object cloneCollection(Object value) {
        if (value instanceof List<?> list) {
            // The elements themselves are shared. For the scalar element types (strings, boxed
            // numbers and enums), that is enough.
            return new ArrayList<>(list);
        }
        if (value instanceof Map<?, ?> map) {
            // LinkedHashMap keeps the entries in the order they had.
            return new LinkedHashMap<>(map);
        }
        return value;
    }

    // ===== Command arguments =====

    /**
     * The argument for a value of the given type. A string value takes the rest of the line, so
     * it may hold spaces; it is always the last argument of its command.
     */
    public static ArgConfig createTypeArgConfig(String argName, Type type, boolean optional) {
        return createArgConfig(argName, type, optional, true);
    }

    /**
     * The argument for a map key. Unlike a value, a string key is a single (or quoted) word,
     * because the value follows it.
     */
    public static ArgConfig createKeyArgConfig(String argName, Type type) {
        return createArgConfig(argName, type, false, false);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static ArgConfig createArgConfig(String argName, Type type, boolean optional, boolean greedy) {
        Class<?> raw = getRawClass(type);
        if (raw.isEnum()) {
            // The raw cast is needed because raw is only known as Class<?> here.
            return ArgConfig.ofEnum(argName, (Class) raw, optional);
        }
        if (raw == int.class || raw == Integer.class) {
            return new ArgConfig(argName, ArgConfig.ArgType.INT, optional);
        }
        if (raw == long.class || raw == Long.class) {
            return new ArgConfig(argName, ArgConfig.ArgType.LONG, optional);
        }
        if (raw == double.class || raw == Double.class) {
            return new ArgConfig(argName, ArgConfig.ArgType.DOUBLE, optional);
        }
        if (raw == float.class || raw == Float.class) {
            return new ArgConfig(argName, ArgConfig.ArgType.FLOAT, optional);
        }
        if (raw == boolean.class || raw == Boolean.class) {
            return new ArgConfig(argName, ArgConfig.ArgType.BOOLEAN, optional);
        }
        // Short, byte and string values come as text and go through convertConfigValue.
        ArgConfig config = new ArgConfig(argName, ArgConfig.ArgType.STRING, optional);
        // Only values are greedy. A key stays a single word, so the value can follow it.
        return greedy ? config.greedy() : config;
    }

    /**
     * The argument of a scalar field's command. It is optional: without it the command shows the
     * value.
     */
    public static ArgConfig createFieldArgConfig(Field field) {
        return createTypeArgConfig("value", field.getGenericType(), true);
    }

    /**
     * A message for the player, translated from the lang files.
     */
    public static Component formatLang(String key, Object... args) {
        return Component.translatable(key, args);
    }
}
