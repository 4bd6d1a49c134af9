package com.dalvilia.chate.stream;

import android.content.Context;

import com.dalvilia.chate.clipboard.FreeCountManager;

/**
 * Counts assistant-chat answers against the free count of FreeCountManager.
 */
public class UsageRecorder extends FreeCountManager {

    public UsageRecorder(Context context) {
    }

    public void record(int n) {
        add("chat", n);
    }
}
