package app.framework.serial.binding;

import java.io.IOException;
import java.io.Writer;

/**
 * The text a value writer writes into: one "key=value;" entry per written item.
 */
public class Payload {

    private final Writer out;

    public Payload(Writer out) {
        this.out = out;
    }

    public void writeAck(String ackId) throws IOException {
        out.write("ack=" + ackId + ";");
    }

    public void writeIconLabel(Icon icon, String label) throws IOException {
        out.write("icon=" + (icon == null ? "" : icon.getName()) + ",label=" + label + ";");
    }
}
