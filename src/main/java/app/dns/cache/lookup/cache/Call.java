/*
 * Each instance builds a list of five task objects in a fixed order, and the class exposes five
 * mutable static float settings.
 */
package app.dns.cache.lookup.cache;

import java.util.ArrayList;
import java.util.List;

import app.dns.cache.lookup.cache.task.AckRequest;
import app.dns.cache.lookup.cache.task.ApiResult;
import app.dns.cache.lookup.cache.task.BaseTask;
import app.dns.cache.lookup.cache.task.CacheTask;
import app.dns.cache.lookup.cache.task.LookupTask;

public final class Call {
    /**
     * Static and non-final, so writing any of these settings changes it for every reader.
     */
    public static float create = 10f;
    public static float NO_TAG = 10f;
    public static float getLength = 40f;
    public static float setKind = 10f;
    public static float getPosition = 60f;

    private List<Object> items = new ArrayList<>();

    public Call() {
        items.add(new LookupTask());
        items.add(new CacheTask());
        items.add(new BaseTask());
        items.add(new AckRequest());
        items.add(new ApiResult());
    }


}
