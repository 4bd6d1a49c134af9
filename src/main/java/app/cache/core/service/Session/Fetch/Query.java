package app.cache.core.service.Session.Fetch;

import java.util.ArrayList;
import java.util.List;

import app.cache.core.service.Session.AbstractRecord;
import app.im.session.cache.ImMessage.AckRequest.BaseTask;

/**
 * A response listing messages, each as its numbered fields (the messages a query matched).
 */
public final class Query extends AbstractRecord {
    private final List<BaseTask> items = new ArrayList<>();

    public final List<BaseTask> getItems() {
        return items;
    }
}
