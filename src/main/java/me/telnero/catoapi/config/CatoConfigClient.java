/*
 * Wires config support into the client: a quit listener that clears server-synced state, a factory
 * for the config screen, and one client command per command-capable field. registerClientCommand
 * walks config.getCommandSupportedFields() and picks a subcommand shape from each field's declared
 * type. List fields get show, add, remove and reset; Map fields get the same four, keyed by a
 * parsed key; any other field takes one optional value that either shows or sets it. Every
 * executor reads through config.get, writes through config.set, and replies to the local player
 * with a formatted message, including for parse failures.
 */
package me.telnero.catoapi.config;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.telnero.catoapi.command.CatoClientCommands;
import me.telnero.catoapi.command.builder.ClientCommandBuilder;
import me.telnero.catoapi.event.types.client.ClientPlayerEvent;

/**
 * Client-side config layer. Holds the config logic that needs
 * {@code net.minecraft.client.*} classes.
 */
final class CatoConfigClient {

    /** Resets the server-synced state of every synced config when the client player quits. */
    static void init() {
        // Each call to init adds another listener, and the loop covers whatever configs are in
        // SYNC_CONFIGS at the moment of quitting, not at registration time.
        ClientPlayerEvent.CLIENT_PLAYER_QUIT.register(player -> {
            for (CatoConfig cfg : CatoConfig.SYNC_CONFIGS.values()) {
                cfg.resetServerSync();
            }
        });
    }

    /**
     * Creates the config screen for the given config.
     *
     * @param config the config to display
     * @param parent the parent {@link net.minecraft.client.gui.screens.Screen Screen}
     * @return the newly created config screen
     */
    static Object createConfigScreen(CatoConfig config, Object parent) {
        // Both parameter and result are typed Object, so the cast to Screen happens here; a parent
        // that is not a Screen fails with ClassCastException.
        return new CatoConfigScreen(config, (net.minecraft.client.gui.screens.Screen) parent);
    }

    /**
     * Registers a client-side command for the given config.
     */
    static void registerClientCommand(CatoConfig config, String cmdName) {
        // Every field's subcommand is attached to this one builder inside the loop, and the
        // builder is registered only once, after the loop.
        ClientCommandBuilder builder = CatoClientCommands.create(cmdName);

        // The lambdas below capture this iteration's field, so each subcommand keeps reading and
        // writing its own field by name after registration.
        for (Field field : config.getCommandSupportedFields()) {
            Class<?> fieldType = field.getType();

            // The check uses the declared field type, and isAssignableFrom also accepts subtypes,
            // e.g. a field declared as ArrayList lands here.
            if (List.class.isAssignableFrom(fieldType)) {
                // The element type is resolved once per field and shared by the add and remove
                // arguments and by their parsing.
                Type elementType = CatoConfig.getListElementType(field);
                // Running the bare field subcommand prints the whole list through String.valueOf,
                // e.g. [a, b].
                builder.subCommand(field.getName(), sub -> {
                    sub.setExecutor(source -> {
                        net.minecraft.client.player.LocalPlayer p = source.getPlayer();
                        // Every reply goes to this player, so when the source has none the
                        // executor returns without changing or reporting anything.
                        if (p == null) return;
                        Object val = config.get(field.getName());
                        p.sendSystemMessage(CatoConfig.formatLang("catoapi.command.config.get", field.getName(), String.valueOf(val)));
                    });

                    sub.subCommand("add", addSub -> {
                        addSub.addArg(CatoConfig.createTypeArgConfig("value", elementType, false));
                        addSub.setExecutor((source, rawVal) -> {
                            net.minecraft.client.player.LocalPlayer p = source.getPlayer();
                            if (p == null) return;
                            try {
                                // The raw argument is parsed into the element's raw class; a
                                // failed conversion or a stored value that is not a List lands in
                                // the catch and is reported as a parse error.
                                Object item = CatoConfig.convertConfigValue(rawVal, CatoConfig.getRawClass(elementType));
                                List<Object> list = (List<Object>) config.get(field.getName());
                                // The stored list is copied instead of changed in place, so this
                                // works when it is null or unmodifiable, and the change reaches
                                // the config only through config.set.
                                list = list != null ? new ArrayList<>(list) : new ArrayList<>();
                                // Duplicates are allowed: adding a value already present appends a
                                // second copy.
                                list.add(item);
                                config.set(field.getName(), list);
                                p.sendSystemMessage(CatoConfig.formatLang("catoapi.command.config.list.add", String.valueOf(item), field.getName()));
                            } catch (Exception e) {
                                p.sendSystemMessage(CatoConfig.formatLang("catoapi.command.config.error.parse", e.getMessage()));
                            }
                        });
                    });

                    sub.subCommand("remove", remSub -> {
                        remSub.addArg(CatoConfig.createTypeArgConfig("value", elementType, false));
                        remSub.setExecutor((source, rawVal) -> {
                            net.minecraft.client.player.LocalPlayer p = source.getPlayer();
                            if (p == null) return;
                            try {
                                Object item = CatoConfig.convertConfigValue(rawVal, CatoConfig.getRawClass(elementType));
                                List<Object> list = (List<Object>) config.get(field.getName());
                                list = list != null ? new ArrayList<>(list) : new ArrayList<>();
                                // remove(Object) deletes only the first element equal to item.
                                boolean removed = list.remove(item);
                                // Fall back to treating a numeric value as an index
                                if (!removed && item instanceof Number) {
                                    // Example: list [5, 7] and input 1: no element equals 1, so
                                    // index 1 is removed and the list becomes [5], while the
                                    // message still names 1, the typed value. A negative or
                                    // out-of-range index leaves removed false.
                                    int idx = ((Number)item).intValue();
                                    if (idx >= 0 && idx < list.size()) {
                                        list.remove(idx);
                                        removed = true;
                                    }
                                }
                                // config.set runs only after a successful removal, so a miss
                                // leaves the stored value untouched.
                                if (removed) {
                                    config.set(field.getName(), list);
                                    p.sendSystemMessage(CatoConfig.formatLang("catoapi.command.config.list.remove", String.valueOf(item), field.getName()));
                                } else {
                                    p.sendSystemMessage(CatoConfig.formatLang("catoapi.command.config.list.not_found", String.valueOf(item), field.getName()));
                                }
                            } catch (Exception e) {
                                p.sendSystemMessage(CatoConfig.formatLang("catoapi.command.config.error.parse", e.getMessage()));
                            }
                        });
                    });

                    sub.subCommand("reset", resetSub -> {
                        resetSub.setExecutor(source -> {
                            net.minecraft.client.player.LocalPlayer p = source.getPlayer();
                            if (p == null) return;
                            // defaultFieldValues is keyed by the Field object itself, not by its
                            // name.
                            Object defVal = config.defaultFieldValues.get(field);
                            // The default is passed through cloneCollection rather than stored
                            // directly; with no recorded default the list resets to empty.
                            Object resetVal = defVal != null ? CatoConfig.cloneCollection(defVal) : new ArrayList<>();
                            config.set(field.getName(), resetVal);
                            p.sendSystemMessage(CatoConfig.formatLang("catoapi.command.config.list.reset", field.getName()));
                        });
                    });
                });

            } else if (Map.class.isAssignableFrom(fieldType)) {
                // Key and value types are resolved once per field; add parses both, remove parses
                // only the key.
                Type keyType = CatoConfig.getMapKeyType(field);
                Type valType = CatoConfig.getMapValueType(field);
                builder.subCommand(field.getName(), sub -> {
                    sub.setExecutor(source -> {
                        net.minecraft.client.player.LocalPlayer p = source.getPlayer();
                        if (p == null) return;
                        Object val = config.get(field.getName());
                        p.sendSystemMessage(CatoConfig.formatLang("catoapi.command.config.get", field.getName(), String.valueOf(val)));
                    });

                    sub.subCommand("add", addSub -> {
                        addSub.addArg(CatoConfig.createKeyArgConfig("key", keyType));
                        addSub.addArg(CatoConfig.createTypeArgConfig("value", valType, false));
                        addSub.setExecutor((source, rawKey, rawVal) -> {
                            net.minecraft.client.player.LocalPlayer p = source.getPlayer();
                            if (p == null) return;
                            try {
                                Object k = CatoConfig.convertConfigValue(rawKey, CatoConfig.getRawClass(keyType));
                                Object v = CatoConfig.convertConfigValue(rawVal, CatoConfig.getRawClass(valType));
                                Map<Object, Object> map = (Map<Object, Object>) config.get(field.getName());
                                map = map != null ? new LinkedHashMap<>(map) : new LinkedHashMap<>();
                                // put overwrites an existing key, so add also changes a value; a
                                // new key goes to the end of the insertion order that
                                // LinkedHashMap keeps.
                                map.put(k, v);
                                config.set(field.getName(), map);
                                p.sendSystemMessage(CatoConfig.formatLang("catoapi.command.config.map.add", String.valueOf(k), String.valueOf(v), field.getName()));
                            } catch (Exception e) {
                                p.sendSystemMessage(CatoConfig.formatLang("catoapi.command.config.error.parse", e.getMessage()));
                            }
                        });
                    });

                    sub.subCommand("remove", remSub -> {
                        remSub.addArg(CatoConfig.createKeyArgConfig("key", keyType));
                        remSub.setExecutor((source, rawKey) -> {
                            net.minecraft.client.player.LocalPlayer p = source.getPlayer();
                            if (p == null) return;
                            try {
                                Object k = CatoConfig.convertConfigValue(rawKey, CatoConfig.getRawClass(keyType));
                                Map<Object, Object> map = (Map<Object, Object>) config.get(field.getName());
                                map = map != null ? new LinkedHashMap<>(map) : new LinkedHashMap<>();
                                // containsKey is checked first so a missing key gives the
                                // not_found message and skips config.set; a key mapped to null
                                // still counts as present.
                                if (map.containsKey(k)) {
                                    map.remove(k);
                                    config.set(field.getName(), map);
                                    p.sendSystemMessage(CatoConfig.formatLang("catoapi.command.config.map.remove", String.valueOf(k), field.getName()));
                                } else {
                                    p.sendSystemMessage(CatoConfig.formatLang("catoapi.command.config.map.not_found", String.valueOf(k), field.getName()));
                                }
                            } catch (Exception e) {
                                p.sendSystemMessage(CatoConfig.formatLang("catoapi.command.config.error.parse", e.getMessage()));
                            }
                        });
                    });

                    sub.subCommand("reset", resetSub -> {
                        resetSub.setExecutor(source -> {
                            net.minecraft.client.player.LocalPlayer p = source.getPlayer();
                            if (p == null) return;
                            Object defVal = config.defaultFieldValues.get(field);
                            // With no recorded default the map resets to an empty LinkedHashMap.
                            Object resetVal = defVal != null ? CatoConfig.cloneCollection(defVal) : new LinkedHashMap<>();
                            config.set(field.getName(), resetVal);
                            p.sendSystemMessage(CatoConfig.formatLang("catoapi.command.config.map.reset", field.getName()));
                        });
                    });
                });

            } else {
                builder.subCommand(field.getName(), sub -> {
                    // The single argument is built from the field itself; when it is left out, the
                    // executor receives a null rawValue.
                    sub.addArg(CatoConfig.createFieldArgConfig(field));
                    sub.setExecutor((source, rawValue) -> {
                        net.minecraft.client.player.LocalPlayer p = source.getPlayer();
                        if (p == null) return;
                        // No value given means show the current value instead of setting one.
                        if (rawValue == null) {
                            Object val = config.get(field.getName());
                            p.sendSystemMessage(CatoConfig.formatLang("catoapi.command.config.get", field.getName(), String.valueOf(val)));
                        } else {
                            try {
                                // Parsing targets the field's declared class directly, unlike the
                                // List and Map branches, which use the generic element, key or
                                // value types.
                                Object parsed = CatoConfig.convertConfigValue(rawValue, field.getType());
                                config.set(field.getName(), parsed);
                                p.sendSystemMessage(CatoConfig.formatLang("catoapi.command.config.set", field.getName(), String.valueOf(parsed)));
                            } catch (Exception e) {
                                p.sendSystemMessage(CatoConfig.formatLang("catoapi.command.config.error.parse", e.getMessage()));
                            }
                        }
                    });
                });
            }
        }

        // Registration happens once, after every field's subcommand has been attached.
        builder.register();
    }
}
