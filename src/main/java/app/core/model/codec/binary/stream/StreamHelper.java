package app.core.model.codec.binary.stream;

public class StreamHelper {
    /** The count that precedes a list. */
    public static int readSize(MessageStream stream) {
        return stream.getUnpack().readVarint();
    }
}
