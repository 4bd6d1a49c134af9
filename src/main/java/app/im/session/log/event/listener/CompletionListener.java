package app.im.session.log.event.listener;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts the events each source has reported.
 */
public final class CompletionListener {
    private static final Map<String, Integer> counts = new HashMap<>();

    public static synchronized void setCount(String source) {
        Integer count = counts.get(source);
        counts.put(source, count == null ? 1 : count + 1);
    }
}
