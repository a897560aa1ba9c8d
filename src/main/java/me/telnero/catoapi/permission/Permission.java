package me.telnero.catoapi.permission;

/**
 * A permission node, such as "mymod.command.heal", with the level that grants it when no
 * permissions provider answers for the node. No provider is asked in this build, so the level
 * decides.
 */
public record Permission(String node, PermissionLevel defaultLevel) {
}
