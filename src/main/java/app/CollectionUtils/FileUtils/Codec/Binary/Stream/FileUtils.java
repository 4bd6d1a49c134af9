package app.CollectionUtils.FileUtils.Codec.Binary.Stream;

import app.CollectionUtils.FileUtils.Codec.Binary.Struct.Output;

public final class FileUtils {

    public static Output read(Config config) {
        Output output = new Output();
        config.write(output);
        return output;
    }

    public static int readInt(Config config) {
        return config.readVarint();
    }
}
