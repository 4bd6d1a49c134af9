package app.dns.core.store;

import com.qiyukf.httpdns.h.a;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the last result saved for each domain.
 */
public final class ResultStore {

    private static final ResultStore INSTANCE = new ResultStore();

    private final Map<String, a> results = new ConcurrentHashMap<>();

    private ResultStore() {
    }

    public static ResultStore getInstance() {
        return INSTANCE;
    }

    public void save(a result) {
        if (result != null && result.婡锉窦() != null) {
            results.put(result.婡锉窦(), result);
        }
    }
}
