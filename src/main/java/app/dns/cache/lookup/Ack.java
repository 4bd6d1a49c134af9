/*
 * Keeps the application context derived from whatever context it receives, plus a value map that
 * starts empty.
 */
package app.dns.cache.lookup;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class Ack {

    private Context context;
    private final Map<String, Object> values = new HashMap<>();

    public Ack(Context context) {
        this.context = context.getApplicationContext();
    }
}
