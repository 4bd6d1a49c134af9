/*
 * Decodes the service 8, command 29 response into u7500u7eb7u9b91 objects. Each marshalled record
 * from the readCount-prefixed list is turned into one object through its fields 0, 102, 100 and
 * 101. read replaces the list on every call and returns null.
 */
package app.CollectionUtils.FileUtils.Concurrency.CollectionUtils$response;

import com.qiyukf.nimlib.sdk.msg.model.u7500u7eb7u9b91;

import java.util.ArrayList;
import java.util.List;

import app.CollectionUtils.FileUtils.Concurrency.AbstractRecord;
import app.CollectionUtils.FileUtils.Concurrency.CollectionUtils$Metadata;
import app.CollectionUtils.FileUtils.packet.marshal.Metadata;

@CollectionUtils$Metadata(service = 8, commands = "29")
public class BaseHandler extends AbstractRecord {
    private List<u7500u7eb7u9b91> records;

    public final List<u7500u7eb7u9b91> getRecords() {
        return records;
    }

    @Override
    public final Metadata.AttachmentType read(Metadata.AttachmentType config) throws Exception {

        int size = Metadata.FileUtils.readCount(config);
        records = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            app.CollectionUtils.FileUtils.packet.marshal.FileUtils.AbstractRecord output = Metadata.FileUtils.read(config);
            // Field 0 is a long passed on as decimal text, so 42 becomes "42". Field 102 is passed
            // as read, and int fields 100 and 101 fill the last two arguments.
            u7500u7eb7u9b91 filter = new u7500u7eb7u9b91(String.valueOf(output.getLong(0)),
                    output.get(102),
                    output.getInt(100),
                    output.getInt(101));
            records.add(filter);
        }
        return null;
    }

}
