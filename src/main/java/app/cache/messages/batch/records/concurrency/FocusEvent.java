/*
 * Builds a Product from two Outputs. The first copies fields of the wrapped message. The second
 * holds the receipt flags, with screenshot details added only when isScreenshot is true. getLength
 * reads the message on each call, so message and its getChat() must be non-null.
 */
package app.cache.messages.batch.records.concurrency;

import java.util.Map;

import app.CollectionUtils.FileUtils.Json.JsonBinder;
import app.cache.messages.im.session.records.Product;

public final class FocusEvent
        extends app.cache.messages.batch.records.AbortableCallback {

    private final app.cache.userinfo.IMMessageImpl message;
    private final long messageId;
    private final String burnedAt;
    private final boolean isScreenshot;
    private final boolean isReplay;
    private final String deviceId;
    private final String channelType;
    private final Map<String, Object> extra;

    public FocusEvent(app.cache.userinfo.IMMessageImpl message,
            long messageId, String burnedAt,
            boolean isScreenshot, boolean isReplay,
            String deviceId, String channelType,
            Map<String, Object> extra) {
        this.message = message;
        this.messageId = messageId;
        this.burnedAt = burnedAt;
        this.isScreenshot = isScreenshot;
        this.isReplay = isReplay;
        this.deviceId = deviceId;
        this.channelType = channelType;
        this.extra = extra;
    }

    /**
     * The messageId is stored apart from the wrapped message and is written under key 2 of the
     * second Output.
     */
    public final long bindItem() {
        return this.messageId;
    }

    @Override
    public final Product getLength() {
        Product product = new Product();

        // 原消息字段
        app.cache.messages.im.session.messages.Output messageFields =
                new app.cache.messages.im.session.messages.Output();
        messageFields.getLength(0,
                String.valueOf(this.message.getChat().getValue()));
        messageFields.getLength(2, this.message.getFromAccount());
        messageFields.getLength(1,
                this.message.getSessionId());
        // Time, server time and messageId go through create, while text and flag values go through
        // getLength.
        messageFields.create(7, this.message.getTime());
        messageFields.create(12, this.message.getServerTime());
        messageFields.getLength(11, this.message.getUuid());
        product.create(messageFields);

        // 回执字段
        app.cache.messages.im.session.messages.Output obj =
                new app.cache.messages.im.session.messages.Output();
        obj.create(2, this.messageId);
        // A null burnedAt leaves key 4 absent instead of writing a null.
        if (this.burnedAt != null) obj.getLength(4, this.burnedAt);
        // Flags are encoded as 1 or 0 and always written, so a non-screenshot event still carries
        // key 5 as 0.
        obj.getLength(5, this.isScreenshot ? 1 : 0);
        obj.getLength(6, this.isReplay ? 1 : 0);

        // 截屏相关字段
        if (this.isScreenshot) {
            // Each of keys 7 to 9 is written only when its value is non-null. extra is serialized
            // with JsonBinder, so an empty map still produces a key 9 entry.
            if (this.deviceId != null) obj.getLength(7, this.deviceId);
            if (this.channelType != null) obj.getLength(8, this.channelType);
            if (this.extra != null) obj.getLength(9, JsonBinder.toJson(this.extra));
        }

        // The message-field Output was added to product first, so this one follows it.
        product.create(obj);
        return product;
    }

    public final app.cache.userinfo.IMMessageImpl getMessage() {
        return this.message;
    }

    @Override
    public final byte create() {
        return 23;
    }

    @Override
    public final byte setKind() {
        return 4;
    }
}
