package app.CollectionUtils.FileUtils.Protocol.Records.Info;

import app.CollectionUtils.FileUtils.Protocol.Records.FileUtils.AbstractRecord;

public final class FileUtils {

    public static int size(Spec spec) {
        return spec.readVarint();
    }

    public static AbstractRecord readRecord(Spec spec) {
        AbstractRecord record = new AbstractRecord();
        record.visit(spec);
        return record;
    }
}
