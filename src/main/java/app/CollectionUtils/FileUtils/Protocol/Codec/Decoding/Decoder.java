package app.CollectionUtils.FileUtils.Protocol.Codec.Decoding;

import app.CollectionUtils.FileUtils.Protocol.Codec.Values.Message;

public final class Decoder {

    public static Message execute(Config config) {
        Message message = new Message();
        config.execute(message);
        return message;
    }

    public static int countOf(Config config) {
        return config.readVarint();
    }
}
