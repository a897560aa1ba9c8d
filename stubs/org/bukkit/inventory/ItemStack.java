// Stand-in for Bukkit's ItemStack: an amount of one item type, the type kept as its namespaced
// id (such as minecraft:diamond) where Bukkit has its Material.
package org.bukkit.inventory;

public class ItemStack {
    private final String type;
    private final int amount;

    public ItemStack(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        return amount + " " + type;
    }
}
