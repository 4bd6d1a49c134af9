package app.CollectionUtils.FileUtils.protocol.codec.Wire;

import app.CollectionUtils.FileUtils.protocol.codec.Values.Value;

public final class Decoder {

    public static int readCount(Reader reader) {
        return reader.readVarint();
    }

    public static Value create(Reader reader) {
        Value value = new Value();
        value.visit(reader);
        return value;
    }
}
