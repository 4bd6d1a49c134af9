package com.dalvilia.chate.helper;

import com.dalvilia.chate.clipboard.FreeCountManager;

/**
 * Free link extractions left for a user who is not VIP.
 */
public class FreeUseManager extends FreeCountManager {
    private static FreeUseManager instance;

    public static synchronized FreeUseManager getInstance() {
        if (instance == null) {
            instance = new FreeUseManager();
        }
        return instance;
    }

    /** Counts one extraction when it was used. */
    public void setUsed(boolean used) {
        if (used) {
            add("link", 1);
        }
    }

    public int getRemainingCount() {
        return left("link");
    }
}
