/*
 * Packs one required time value and three optional values into a single BaseTask sent as request
 * 7/19. The constructor only stores them, and each call() builds a fresh task that writes time
 * under key 1 and each non-null optional under keys 2 to 4.
 */
package app.im.session.cache.records.message;

import app.im.session.dto.request.records.Call;
import app.im.session.dto.request.session.BaseTask;
import app.im.session.cache.records.AbortableCallback;

public final class BaseNode extends AbortableCallback {

    private final Long serverTime;

    private final long time;

    /**
     * Both this and size are nullable, and a null value leaves its key out of the task rather than
     * writing zero.
     */
    private final Integer length;

    private final Integer size;

    public BaseNode(long time,
                    Long serverTime,
                    Integer length,
                    Integer size) {
        this.time = time;
        this.serverTime = serverTime;
        this.length = length;
        this.size = size;
    }

    @Override
    public final Call call() {
        BaseTask schema = new BaseTask();
        schema.create(1, time);
        // 可选字段, 仅在有值时写入
        if (serverTime != null) {
            schema.create(2, serverTime);
        }
        if (length != null) {
            schema.getLength(3, length);
        }
        if (size != null) {
            schema.getLength(4, size);
        }
        return new Call().add(schema);
    }

    @Override
    public final byte getType() {
        return 7;
    }

    @Override
    public final byte getCode() {
        return 19;
    }
}
