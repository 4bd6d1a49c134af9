/*
 * Serializes any value as one icon-and-label pair fixed at construction. The value and the emitter
 * passed to write are ignored, so every instance always produces the same output regardless of
 * input.
 */
package app.framework.serial.binding.writer.special;

import java.io.IOException;

import app.framework.serial.binding.writer.standard.ValueWriter;
import app.framework.serial.binding.Icon;
import app.framework.serial.binding.Payload;
import app.framework.serial.base.Emitter;

public class MatchConfig extends ValueWriter<Object> {

    private static final long serialVersionUID = 1L;
    protected final Icon icon;
    protected final String label;

    public MatchConfig(Icon icon, String label) {
        super(Object.class);
        this.icon = icon;
        this.label = label;
    }

    @Override
    public void write(Object value, Emitter cache, Payload payload) throws IOException {
        // Icon and label are handed to the payload together in one call, as stored, with no
        // per-value transformation.
        payload.writeIconLabel(icon, label);
    }
}
