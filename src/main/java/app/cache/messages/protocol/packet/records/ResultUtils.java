package app.cache.messages.protocol.packet.records;

import java.util.List;

import app.cache.messages.protocol.packet.messages.GroupMessage;

public final class ResultUtils {

    /**
     * Writes the entries as a count followed by each entry's fields.
     */
    public static void setItems(Result result, List<GroupMessage> items) {
        result.create(packer -> packer.writeLength(items.size()));
        for (GroupMessage item : items) {
            result.create(item);
        }
    }
}
