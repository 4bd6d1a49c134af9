/*
 * Holds a text, a byte and a second string and, on each getLength call, writes them into a fresh
 * MessageBuilder; the overridden byte methods return the fixed codes 12 and 1.
 */
package app.cache.messages.batch.records.Call;

import app.cache.messages.wire.protocol.records.MessageBuilder;

public final class AbortableCallback extends app.cache.messages.batch.records.AbortableCallback {
    private String getLength;
    private byte create;
    private String setKind;

    public AbortableCallback(final String text, final byte create, final String kind) {
        this.getLength = text;
        this.create = create;
        this.setKind = kind;
    }

    public final byte getCreate() {
        return this.create;
    }

    @Override
    public final MessageBuilder getLength() {
        MessageBuilder builder = new MessageBuilder();
        // Writes the text first, then the byte, then the second string, and the builder receives
        // them in exactly this order.
        builder.setKind(this.getLength);
        builder.setCreate(this.create);
        builder.setKind(this.setKind);
        return builder;
    }

    public final String getText() {
        return this.getLength;
    }

    @Override
    public final byte create() {
        return (byte) 12;
    }

    @Override
    public final byte setKind() {
        return (byte) 1;
    }
}
