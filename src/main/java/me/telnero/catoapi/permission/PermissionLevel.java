package me.telnero.catoapi.permission;

/**
 * The operator levels of a server, 0 to 4. A source holding a level may use everything that
 * needs that level or a lower one.
 */
public enum PermissionLevel {
    ALL(0),
    MODERATORS(1),
    GAMEMASTERS(2),
    ADMINS(3),
    OWNERS(4);

    /**
     * Use getLevel, not ordinal(), for the number. The two agree only while this order stays.
     */
    private final int level;

    PermissionLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
}
