package app.CollectionUtils.FileUtils.Protocol.Data.Format;

import app.CollectionUtils.FileUtils.Protocol.Data.FileUtils.FieldRecord;

public final class FileUtils {

    public static FieldRecord parse(Config config) {
        FieldRecord record = new FieldRecord();
        config.readInto(record);
        return record;
    }
}
