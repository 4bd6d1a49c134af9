package app.protocol.serial.stream;

import app.protocol.serial.session.Output;

public final class FileUtils {

    public static Output read(ConfigArg stream) {
        Output output = new Output();
        output.visit(stream);
        return output;
    }

    public static int readInt(ConfigArg stream) {
        return stream.readVarint();
    }
}
