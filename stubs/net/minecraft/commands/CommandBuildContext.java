// Stand-in for Minecraft's CommandBuildContext: the registries command arguments are parsed
// against; here the items, by id.
package net.minecraft.commands;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public class CommandBuildContext {
    private final Map<Identifier, Item> items = new LinkedHashMap<>();

    public CommandBuildContext(String... itemIds) {
        for (String id : itemIds) {
            Identifier identifier = Identifier.parse(id);
            items.put(identifier, new Item(identifier));
        }
    }

    /** The item with this id, or null when none is registered. */
    public Item getItem(Identifier id) {
        return items.get(id);
    }
}
