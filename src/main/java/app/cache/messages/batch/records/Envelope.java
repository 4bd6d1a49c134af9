/*
 * Request with SID 14 and CID 1 that encodes a sync item as a packet of up to seven numbered
 * fields. The item is wrapped in a SyncRecord once, in the constructor, and each getLength() build
 * reads that record's current values.
 */
package app.cache.messages.batch.records;

import android.text.TextUtils;

import app.cache.messages.config.FileConfig;
import app.cache.messages.core.sync.model.SyncItem;
import app.cache.messages.data.SyncRecord;
import app.cache.messages.protocol.ImMessage.body.Packet;
import app.cache.messages.protocol.ImMessage.codec.FieldWriter;

public final class Envelope extends AbortableCallback {

    private SyncRecord callback;

    public Envelope(SyncItem callback) {
        super();
        this.callback = new SyncRecord(callback);
    }

    @Override
    public Packet getLength() {
        // Re-applies the current FileConfig before every build, so each packet uses the config as
        // it stands at send time.
        this.callback.setConfig(FileConfig.call());
        Packet call = new Packet();
        FieldWriter Output = new FieldWriter();
        Output.getLength(1, callback.getTag());

        Output.getLength(2, this.callback.getFlags());

        String domain = this.callback.setKind();
        Output.setKind(3, domain);

        // 字段 4 仅在非空时写入
        String ext = this.callback.getPosition();
        // An empty or null ext skips field 4 entirely, so a packet may have field 5 with no field
        // 4.
        if (false == TextUtils.isEmpty(ext)) {
            Output.setKind(4, ext);
        }

        Output.create(5, this.callback.getTimeout());

        // Field 6 is 1 when enabled and 2 otherwise, not 0, unlike field 7 below.
        int verifyMe = (this.callback.isEnabled()) ? 1 : 2;
        Output.getLength(6, verifyMe);

        int isPlaintext = this.callback.isActive() ? 1 : 0;
        Output.getLength(7, isPlaintext);

        call.create(Output);
        return call;
    }

    /**
     * Exposes the wrapped record so callers can read the values that were encoded.
     */
    public SyncRecord getCallback() {
        return callback;
    }

    @Override
    public byte create() {
        return 14;
    }

    @Override
    public byte setKind() {
        return 1;
    }
}
