/*
 * A command holding a code and a byte array, which getLength wraps into a new Output on each call.
 */
package app.im.session.cache.packet$request;

import app.im.session.cache.message.content.Output;
import app.im.session.core.command.Command;

public final class AbortableCallback extends Command {

    private int code;
    private byte[] data;
    public AbortableCallback(int code, byte[] data) {
        this.code = code;
        // The array reference is stored as given, so caller changes show in later outputs.
        this.data = data;
    }

    @Override
    public final Output getLength() {
        final Output output = new Output();
        output.setCode(code);
        output.setData(data);
        return output;
    }

    @Override
    public final byte create() {
        return 1;
    }

    @Override
    public final byte getType() {
        return 1;
    }
}
