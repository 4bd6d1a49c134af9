/*
 * Keeps one static item list for the process, with synchronized methods to add, replace, remove or
 * clear it, each followed by a call into the ipc package.
 */
package app.im.session.cache;

import java.util.ArrayList;
import java.util.List;

import app.im.session.room.Item;

/**
 * Process-wide item list; every change is announced through IPC.
 */
public final class ChatRoom {

    /**
     * Null stands for empty: removals that leave no items set this back to null, so getItems may
     * return null.
     */
    private static ArrayList<Item> items;

    public static synchronized void addItems(List<Item> items) {
        if (items == null) {
            return;
        }

        // Removing the incoming items first means re-adding an item moves it to the end without
        // duplicating it; with [A, B] and input [B, C] the list becomes [A] and then [A, B, C].
        removeItemsInternal(items);

        if (ChatRoom.items == null) {
            ChatRoom.items = new ArrayList<>();
        }

        ChatRoom.items.addAll(items);
        com.qiyukf.nimlib.ipc.u68fau5bebu5ac8u94b9u931bu8f6cu8428u96fdu5285u8d41u6258.昔卉();
    }

    public static synchronized void setItems(ArrayList<Item> items) {
        ChatRoom.items = items;
        com.qiyukf.nimlib.ipc.u68fau5bebu5ac8u94b9u931bu8f6cu8428u96fdu5285u8d41u6258.昔卉();
    }

    /**
     * Not synchronized, and it returns the stored list itself, so callers see later changes.
     */
    public static ArrayList<Item> getItems() {
        return items;
    }

    private static synchronized void removeItemsInternal(List<Item> items) {
        if (ChatRoom.items == null) {
            return;
        }

        ChatRoom.items.removeAll(items);
        if (ChatRoom.items.size() == 0) {
            ChatRoom.items = null;
        }
    }

    public static synchronized void removeItems(List<Item> items) {
        if (items == null) {
            return;
        }

        removeItemsInternal(items);
        com.qiyukf.nimlib.ipc.u68fau5bebu5ac8u94b9u931bu8f6cu8428u96fdu5285u8d41u6258.昔卉();
    }

    public static synchronized void clear() {
        // The ipc call below runs only when a non-empty list was dropped.
        boolean necessary = items != null && items.size() > 0;
        items = null;
        if (necessary) {
            com.qiyukf.nimlib.ipc.u68fau5bebu5ac8u94b9u931bu8f6cu8428u96fdu5285u8d41u6258.昔卉();
        }
    }

}
