package app.im.session.net.packet.reader;

import app.im.session.net.packet.session.Output;

public final class Session {

    public static Output read(Params params) {
        Output output = new Output();
        output.visit(params);
        return output;
    }
}
