package app.cache.messages.im.session.records;

import java.util.List;

import app.cache.messages.im.session.messages.Output;

public final class FileUtils {

    /**
     * Writes the number of outputs, then each output, into the body.
     */
    public static void fill(Response response, List<Output> outputs) {
        response.create(packer -> packer.writeLength(outputs.size()));
        for (Output output : outputs) {
            response.create(output);
        }
    }
}
