/*
 * Holds the parameters of one session message query and writes them into a Call sent as request
 * 7/8. The two strings and the two timestamps go through the same setters, so only the order of
 * the writes in call() tells them apart.
 */
package app.im.session.cache.records.message;

import app.im.session.dto.request.records.Call;
import app.im.session.cache.records.AbortableCallback;

/**
 * 会话消息请求
 *
 */
public final class CacheStore extends AbortableCallback {

    /**
     * 会话 id
     */
    private String sessionId;
    /**
     * 时间戳
     */
    private long time;

    private long serverTime;

    private String subject;
    /**
     * 数量, 限制在 0 到 100 之间
     */
    private int count;

    private boolean flag;

    public CacheStore(String sessionId,
                      long serverTime,
                      long time,
                      String subject,
                      int count,
                      boolean flag) {
        this.sessionId = sessionId;
        this.serverTime = serverTime;
        this.time = time;
        this.subject = subject;
        this.count = count;
        // This line and the next clamp count into 0 to 100, so 150 becomes 100, -3 becomes 0, and
        // 50 is kept.
        this.count = Math.max(0, count);
        this.count = Math.min(100, this.count);
        this.flag = flag;
    }

    @Override
    public final Call call() {
        Call call = new Call();
        //设置会话 key
        call.setText(sessionId);
        // serverTime is written before time, which matches the constructor's argument order.
        call.setTimestamp(serverTime);
        call.setTimestamp(time);
        call.setText(subject);
        //设置数量
        call.setCount(count);
        call.setFlag(flag);
        return call;
    }

    @Override
    public final byte getType() {
        return 7;
    }

    @Override
    public final byte getCode() {
        return 8;
    }
}
