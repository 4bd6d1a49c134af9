package app.CollectionUtils.FileUtils.Wire.Codec.Reader;

import app.CollectionUtils.FileUtils.Wire.Codec.FileUtils.Output;

public final class FileUtils {

    public static int count(Config config) {
        return config.readVarint();
    }

    public static Output read(Config config) {
        Output output = new Output();
        config.read(output);
        return output;
    }
}
