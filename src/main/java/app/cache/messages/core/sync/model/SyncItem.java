package app.cache.messages.core.sync.model;

/**
 * An event to publish to the accounts that subscribe to it: its type and value, an optional
 * config text, how long it lives (seconds), and whether it goes only to online subscribers and
 * to this account's other devices.
 */
public final class SyncItem {
    private final int type;
    private final int value;
    private final String config;
    private final long ttl;
    private final boolean onlineOnly;
    private final boolean syncSelf;

    public SyncItem(int type, int value, String config, long ttl, boolean onlineOnly, boolean syncSelf) {
        this.type = type;
        this.value = value;
        this.config = config;
        this.ttl = ttl;
        this.onlineOnly = onlineOnly;
        this.syncSelf = syncSelf;
    }

    public int getType() {
        return type;
    }

    public int getValue() {
        return value;
    }

    public String getConfig() {
        return config;
    }

    public long getTtl() {
        return ttl;
    }

    public boolean isOnlineOnly() {
        return onlineOnly;
    }

    public boolean isSyncSelf() {
        return syncSelf;
    }
}
