/*
 * Builds a record carrying one string as field 1 of a FieldMessage inside a new Builder; create()
 * and setKind() return the fixed bytes 6 and 24.
 */
package app.cache.messages.batch.records.session;

import app.cache.messages.batch.records.AbortableCallback;
import app.cache.messages.protocol.packet.records.Builder;
import app.cache.messages.protocol.packet.session.FieldMessage;

public final class BaseTask extends AbortableCallback {
    private String value;
    
    public BaseTask(String value) {
        this.value = value;
    }
    
    @Override
    public final byte create() {
        return 6;
    }
    
    @Override
    public final byte setKind() {
        return 24;
    }
    
    @Override
    public final Builder getLength() {
        Builder Output = new Builder();
        FieldMessage o = new FieldMessage();
        // This uses field 1, while the session AbortableCallback, with kind 25, puts its string in
        // field 0.
        o.putString(1, this.value);
        Output.setMessage(o);
        return Output;
    }

}
