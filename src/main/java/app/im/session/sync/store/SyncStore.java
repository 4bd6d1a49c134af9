package app.im.session.sync.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

import app.im.session.AppContext;

/**
 * The time tags of the last sync of each kind of data, kept on the device.
 */
public final class SyncStore {
    private static final Map<String, Long> tags = new HashMap<>();

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("nim_sync_tags", Context.MODE_PRIVATE);
    }

    public static final class Holder {

        /**
         * Reloads the tags from the device.
         */
        public static synchronized void refresh() {
            tags.clear();
            for (Map.Entry<String, ?> entry : prefs(AppContext.getContext()).getAll().entrySet()) {
                if (entry.getValue() instanceof Long) {
                    tags.put(entry.getKey(), (Long) entry.getValue());
                }
            }
        }
    }
}
