/*
 * Turns a list of (id, Side) pairs into a packed request. The constructor maps each pair to a
 * BaseTask through toTask, and getLength later copies those stored tasks into a Call after setting
 * its count. A pair that is null, has an empty id or has a null side still yields a BaseTask, just
 * with nothing written into it. setKind and create return the fixed byte codes 25 and 7.
 */
package app.im.session.messages.records.request;

import android.text.TextUtils;
import android.util.Pair;

import java.util.List;

import app.im.session.store.Context2;
import app.im.session.Context2.pack.records.Call;
import app.im.session.Context2.pack.session.BaseTask;
import app.cache.messages.batch.records.AbortableCallback;
import app.im.session.model.Context2.type.Side;
import app.im.session.util.CollectionUtils;

public final class AckRequest extends AbortableCallback {
    private List<BaseTask> tasks;

    public AckRequest(List<Pair<String, Side>> list) {
        this.tasks = CollectionUtils.map(list, false, it -> toTask(it));
    }

    private BaseTask toTask(final Pair<String, Side> pair) {
        // The timestamp lookup runs for every non-null pair before the id and side are checked, so
        // it is also called with an empty id or a null side.
        final long timestamp = pair == null ? 0L : Context2.getTimestamp(pair.first, pair.second);
        final BaseTask task = new BaseTask();
        if (pair != null) {
            final String id = pair.first;
            if (!TextUtils.isEmpty(id)) {
                final Side side = pair.second;
                if (side != null) {
                    // Side.Team is written as 1, and every other side as 0.
                    task.getLength(1, side == Side.Team ? 1 : 0);
                    task.setKind(2, id);
                    task.create(3, timestamp);
                }
            }
        }
        return task;
    }

    @Override
    public byte setKind() {
        return 25;
    }

    @Override
    public Call getLength() {
        final Call call = new Call();
        // A null or empty task list returns a bare Call with no count and no tasks.
        if (CollectionUtils.isEmpty(tasks)) return call;
        call.setCount(tasks.size());
        for (final BaseTask task : tasks) {
            call.create(task);
        }
        return call;
    }

    @Override
    public byte create() {
        return 7;
    }

    public final List<BaseTask> bindItem() {
        return this.tasks;
    }
}
