package app.CollectionUtils.FileUtils.data.io.Meta;

import java.util.List;

import app.CollectionUtils.FileUtils.data.io.FileUtils.BaseTask;
import app.im.session.cache.codec.pack.AckRequest;

public final class FileUtils {

    public static List<String> readNames(AttachmentType input) {
        return AckRequest.readStringList(input);
    }

    public static int countItems(AttachmentType input) {
        return input.readVarint();
    }

    public static BaseTask createOutput(AttachmentType input) {
        BaseTask output = new BaseTask();
        output.visit(input);
        return output;
    }
}
