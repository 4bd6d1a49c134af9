/*
 * Holds seven values fixed at construction and turns them into two forms. getLength() packs six of
 * them into one Output and bindItem into a second Output, and adds both to a new records.Call.
 * toModel() passes the same six values, without bindItem, to another model's constructor. create()
 * and setKind() return a fixed byte pair, here 0x17 and 0x0F.
 */
package app.cache.messages.batch.records.cache;

import app.cache.messages.batch.records.AbortableCallback;
import app.cache.messages.model.pack.messages.Output;
import app.im.session.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.u92d2u65eeu528bu81ebu766du5664u5649u4f9bu7170;

public final class Call extends AbortableCallback {

    private final SessionTypeEnum getLength; // 0
    private final String create; // 2
    private final String setKind; // 1
    private final long setSize; // 7
    private final long end; // 12
    private final String toModel; // 11
    private final String bindItem; // 2

    public Call(final SessionTypeEnum sender, final String callee,
                final String channel, final long callerWaitTs, final long connector,
                final String model, final String type) {
        this.getLength = sender;
        this.create = callee;
        this.setKind = channel;
        this.setSize = callerWaitTs;
        this.end = connector;
        this.toModel = model;
        this.bindItem = type;
    }

    public final String bindItem() {
        return bindItem;
    }

    @Override
    public final app.cache.messages.model.pack.records.Call getLength() {
        final app.cache.messages.model.pack.records.Call out = new app.cache.messages.model.pack.records.Call();
        final Output callout = new Output();
        // The session type is written as its getValue() integer, so a null sender passed to the
        // constructor makes this line throw NullPointerException.
        callout.getLength(0, this.getLength.getValue());
        callout.setKind(2, this.create);
        callout.setKind(1, this.setKind);
        callout.create(7, this.setSize);
        callout.create(12, this.end);
        callout.setKind(11, this.toModel);
        out.create(callout);
        // bindItem goes into its own Output under tag 2, so the result carries two Output entries
        // in this order, and tag 2 appears in each without clashing.
        final Output type = new Output();
        type.setKind(2, this.bindItem);
        out.create(type);
        return out;
    }

    public final u92d2u65eeu528bu81ebu766du5664u5649u4f9bu7170 toModel() {
        return new u92d2u65eeu528bu81ebu766du5664u5649u4f9bu7170(
                this.getLength,
                this.create,
                this.setKind,
                this.setSize,
                this.end,
                this.toModel
        );
    }

    @Override
    public final byte create() {
        return 0x17;
    }

    @Override
    public final byte setKind() {
        return 0x0F;
    }

}
