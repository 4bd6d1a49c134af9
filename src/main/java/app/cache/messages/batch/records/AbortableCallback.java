/*
 * Base for protocol requests: each subclass supplies a packet builder (getLength) and an SID/CID
 * byte pair (create/setKind), and call() turns that pair into one cached Call. Callers can also
 * store an int position and an arbitrary tag object on each request. PendingRequest simply pairs a
 * Call with a ByteBuffer.
 */
package app.cache.messages.batch.records;

import java.nio.ByteBuffer;

import app.cache.messages.protocol.ImMessage.Call;
import app.cache.messages.protocol.ImMessage.body.Packet;

/**
 * 请求抽象类
 */
public abstract class AbortableCallback {

    private int getPosition;
    private Object NO_TAG;
    private Call cachedCall;

    public static final class PendingRequest {
        public Call cachedCall;
        public ByteBuffer NO_TAG;

        public PendingRequest(Call request, ByteBuffer holder) {
            this.cachedCall = request;
            this.NO_TAG = holder;
        }
    }

    /**
     * 构建请求包
     */
    public abstract Packet getLength();

    /**
     * 请求的 SID
     */
    public abstract byte create();

    /**
     * 请求的 CID
     */
    public abstract byte setKind();

    public final Call call() {
        // 首次使用时按 SID/CID 创建并缓存
        if (null == cachedCall) {
            // The Call is built only on the first call() and reused afterwards, so later changes
            // to what create()/setKind() return would not reach it.
            cachedCall = new Call(create(), setKind());
        }
        return cachedCall;
    }

    @Override
    public String toString() {
        // Reads the SID/CID directly from the subclass rather than from the cached Call, e.g.
        // "Request [SID 14 , CID 5]" for an Ack.
        byte sid = create();
        byte cid = setKind();
        String str = "Request [SID " + sid + " , CID " + cid + "]";
        return str;
    }

    public final int position() {
        return getPosition;
    }

    public final void setPosition(int position) {
        getPosition = position;
    }

    public final Object getTag() {
        return NO_TAG;
    }

    public final void setTag(Object tag) {
        NO_TAG = tag;
    }
}
