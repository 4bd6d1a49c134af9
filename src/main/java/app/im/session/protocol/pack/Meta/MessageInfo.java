package app.im.session.protocol.pack.Meta;

import app.im.session.protocol.pack.data.Output;

public final class MessageInfo {

    public static Output read(Config config) {
        Output output = new Output();
        output.visit(config);
        return output;
    }

    public static int readInt(Config config) {
        return config.readVarint();
    }
}
