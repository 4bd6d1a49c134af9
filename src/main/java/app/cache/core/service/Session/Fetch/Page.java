package app.cache.core.service.Session.Fetch;

import java.util.ArrayList;
import java.util.List;

import app.cache.core.service.Session.AbstractRecord;
import app.im.session.cache.ImMessage.AckRequest.BaseTask;

/**
 * A response listing messages, each as its numbered fields (one page of a history).
 */
public final class Page extends AbstractRecord {
    private final List<BaseTask> items = new ArrayList<>();

    public final List<BaseTask> getItems() {
        return items;
    }
}
