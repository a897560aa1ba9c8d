/*
 * Holds the settings of one command argument, set by chaining setters that each return the same
 * object. The fields are package-private so the builders in this package read them while building
 * the Brigadier tree. Values are stored as given, with nothing comparing min to max or matching
 * bounds to the type.
 */
package me.telnero.catoapi.command.builder;

import java.util.Arrays;
import java.util.Collection;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * One argument of a Fabric/NeoForge command: its name, type, optional flag, bounds, string mode,
 * enum class and suggestions. The server and client builders read it when they build the tree.
 */
public class ArgConfig {
    final String name;
    final ArgType type;
    /**
     * Not final, unlike name and type, so optional() and the consumer forms can change it after
     * construction.
     */
    boolean optional;
    boolean greedy = false;
    boolean word = false;
    /**
     * A Number, so one field holds int, long, double or float bounds; it stays null until min, max
     * or range sets it.
     */
    Number min;
    Number max;
    /**
     * Set only by ofEnum.
     */
    Class<? extends Enum<?>> enumClass;
    /**
     * Gets the text typed so far; the fixed and supplier forms of suggests ignore it. Each
     * suggests call replaces the provider set before it.
     */
    Function<String, Collection<String>> suggestionsProvider;
    
    public ArgConfig(String name, ArgType type) {
        this(name, type, false);
    }
    
    public ArgConfig(String name, ArgType type, boolean optional) {
        this.name = name;
        this.type = type;
        this.optional = optional;
    }
    
    public static <E extends Enum<E>> ArgConfig ofEnum(String name, Class<E> enumClass) {
        return ofEnum(name, enumClass, false);
    }
    
    public static <E extends Enum<E>> ArgConfig ofEnum(String name, Class<E> enumClass, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgType.ENUM, optional);
        config.enumClass = enumClass;
        return config;
    }
    
    public ArgConfig optional() {
        this.optional = true;
        return this;
    }
    
    public ArgConfig optional(boolean optional) {
        this.optional = optional;
        return this;
    }

    public ArgConfig greedy() {
        this.greedy = true;
        return this;
    }

    public ArgConfig word() {
        this.word = true;
        return this;
    }
    
    public ArgConfig min(Number min) {
        this.min = min;
        return this;
    }
    
    public ArgConfig max(Number max) {
        this.max = max;
        return this;
    }
    
    public ArgConfig range(Number min, Number max) {
        this.min = min;
        this.max = max;
        return this;
    }
    
    /**
     * 设置固定的自动补全建议列表
     * @param fixedSuggestions 固定建议列表
     * @return 当前配置对象
     */
    public ArgConfig suggests(String... fixedSuggestions) {
        // Arrays.asList wraps the array without copying, so changes to an array passed in show in
        // later suggestions.
        this.suggestionsProvider = ignored -> Arrays.asList(fixedSuggestions);
        return this;
    }
    
    /**
     * 设置动态的自动补全建议提供者
     * @param suggestionsSupplier 建议提供者函数
     * @return 当前配置对象
     */
    public ArgConfig suggests(Supplier<Collection<String>> suggestionsSupplier) {
        // The supplier is called anew each time suggestions are asked for.
        this.suggestionsProvider = ignored -> suggestionsSupplier.get();
        return this;
    }
    
    /**
     * 设置基于输入的动态自动补全
     * @param suggestionsProvider 根据输入字符串提供建议的函数
     * @return 当前配置对象
     */
    public ArgConfig suggests(Function<String, Collection<String>> suggestionsProvider) {
        this.suggestionsProvider = suggestionsProvider;
        return this;
    }
    
    public enum ArgType {
        PLAYER,
        ENTITY,
        PLAYERS,
        ENTITIES,
        BLOCK_POS,
        VEC3,
        INT,
        LONG,
        DOUBLE,
        FLOAT,
        BOOLEAN,
        STRING,
        ENUM,
        ITEM,
        LEVEL,
        ID
    }
}
