/*
 * Sends one caller-supplied BaseTask as request 7/1, and unlike its siblings its type and code are
 * not final.
 */
package app.im.session.cache.records.message;

import app.im.session.dto.request.records.Call;
import app.im.session.dto.request.session.BaseTask;
import app.im.session.cache.records.AbortableCallback;

public class ChatMessage3 extends AbortableCallback {

    private BaseTask task;

    public final BaseTask getTask() {
        return task;
    }

    @Override
    public final Call call() {
        // If setTask was never called, the field is still null and that null is what gets added.
        return new Call().add(task);
    }

    public final void setTask(BaseTask task) {
        this.task = task;
    }

    @Override
    public byte getType() {
        return 7;
    }

    @Override
    public byte getCode() {
        return 1;
    }
}
