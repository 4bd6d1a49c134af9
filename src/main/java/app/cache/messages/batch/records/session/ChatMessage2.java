/*
 * Wraps a caller-supplied FieldMessage: setTask() stores it and getLength() places it in a new
 * Builder; create() and setKind() return the fixed bytes 6 and 5.
 */
package app.cache.messages.batch.records.session;

import app.cache.messages.batch.records.AbortableCallback;
import app.cache.messages.protocol.packet.records.Builder;
import app.cache.messages.protocol.packet.session.FieldMessage;

public final class ChatMessage2 extends AbortableCallback {
    private FieldMessage message;

    
    @Override
	public final Builder getLength() {
		Builder o = new Builder();
		// Until setTask() is called, the stored message is null and is passed on unchanged.
		o.setMessage(this.message);
		return o;
	}
    
    public final void setTask(FieldMessage Output) {
        this.message = Output;
    }
    
    @Override
    public final byte create() {
        return 6;
    }
    
    @Override
    public final byte setKind() {
        return 5;
    }
    
   
}
