/*
 * Decodes service 4, command "22" into raw property maps: a count is read first, then that many
 * maps in order.
 */
package app.im.session.Concurrency.Session$response;

import java.util.ArrayList;
import java.util.List;

import app.im.session.Concurrency.AbstractRecord;
import app.im.session.Concurrency.ResponseId;
import app.im.session.protocol.packet.codec.Config;
import app.im.session.protocol.packet.codec.PacketCodec;
import app.im.session.protocol.packet.property.PropertyMap;

@ResponseId(service = 4, command = "22")
public class Session extends AbstractRecord {
    private List<PropertyMap> items;

    @Override
    public final Config create(Config config) throws Exception {
        int count = PacketCodec.getCount(config);
        // Each call builds a new list, replacing earlier items; a count of zero or less leaves it
        // empty, and getItems returns null until create runs.
        this.items = new ArrayList<>();
        for (int index = 0; index < count; index++) {
            this.items.add(PacketCodec.create(config));
        }
        return null;
    }


    public final List<PropertyMap> getItems() {
        return this.items;
    }


}
