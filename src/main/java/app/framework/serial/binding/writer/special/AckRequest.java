/*
 * Writes the same acknowledgement id to the payload for every call, ignoring the value being
 * serialized and the emitter, so the output depends only on the constructor argument.
 */
package app.framework.serial.binding.writer.special;

import java.io.IOException;

import app.framework.serial.binding.writer.standard.ValueWriter;
import app.framework.serial.binding.Payload;
import app.framework.serial.base.Emitter;

public class AckRequest extends ValueWriter<Object> 
 {

  
    /**
     * Fixed at construction and reused unchanged on every write.
     */
    protected final String ackId;

   
    public AckRequest(String ackId) {
        super(Object.class);
        this.ackId = ackId;
    }

    @Override
    public void write(Object value, Emitter cache, Payload payload) throws IOException {
        payload. writeAck(ackId);
    }

}
