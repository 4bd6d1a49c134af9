package app.im.message.cache.avatar;

/**
 * The kind of conversation a stored message belongs to, as the msghistory table's sessiontype
 * column keeps it (the same kinds as SessionTypeEnum, numbered in its order).
 */
public enum AvatarCache {
    None, P2P, Team, SUPER_TEAM, Ysf;

    public int getType() {
        return ordinal();
    }

    /** The kind stored under this number; None for a number no kind has. */
    public static AvatarCache fromType(int type) {
        return type >= 0 && type < values().length ? values()[type] : None;
    }
}
