// Stand-in for CommandAPI's CommandPermission: who may run a command, nobody barred (NONE),
// operators (OP) or holders of a permission node (fromString).
package me.telnero.catoapi.paper.libs.commandapi;

import org.bukkit.command.CommandSender;

public final class CommandPermission {
    public static final CommandPermission NONE = new CommandPermission(null, false);
    public static final CommandPermission OP = new CommandPermission(null, true);

    private final String node;
    private final boolean op;

    private CommandPermission(String node, boolean op) {
        this.node = node;
        this.op = op;
    }

    public static CommandPermission fromString(String node) {
        return new CommandPermission(node, false);
    }

    boolean allows(CommandSender sender) {
        return node != null ? sender.hasPermission(node) : !op || sender.isOp();
    }
}
