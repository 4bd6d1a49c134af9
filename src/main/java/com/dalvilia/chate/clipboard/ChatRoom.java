package com.dalvilia.chate.clipboard;

import android.content.Context;

/**
 * The AI chat screen's free questions for a user who is not VIP.
 */
public class ChatRoom {
    private final Context context;

    private ChatRoom(Context context) {
        this.context = context;
    }

    public static ChatRoom getInstance(Context context) {
        return new ChatRoom(context);
    }

    public int getFreeLimit() {
        return AdIdProvider.getInstance(context).getFreeLimit();
    }
}
