/*
 * Decodes service 4, command "7": one property map from the packet fills a new FileUtils, and the
 * config's timestamp is stored beside it for the getters.
 */
package app.im.session.Concurrency.Session$response;

import app.im.session.Concurrency.AbstractRecord;
import app.im.session.Concurrency.FileUtils;
import app.im.session.Concurrency.ResponseId;
import app.im.session.protocol.packet.codec.Config;
import app.im.session.protocol.packet.codec.PacketCodec;
import app.im.session.protocol.packet.property.PropertyMap;

@ResponseId(service = 4, command = "7")
public class ApiResult extends AbstractRecord {
    private long length;
    private FileUtils fileUtils;

    @Override
    public final Config create(Config config) throws Exception {
        this.fileUtils = new FileUtils();
        PropertyMap abstractRecord = PacketCodec.create(config);
        // Keys 1 and 2 become flags by equality: key 1 must be exactly 2 and key 2 exactly 1,
        // otherwise false is passed.
        fileUtils.check(abstractRecord.get(1) == 2);
        fileUtils.ext(abstractRecord.get(2) == 1);
        fileUtils.setPosition(abstractRecord.get(3));
        fileUtils.setLength(abstractRecord.get(4));
        fileUtils.setCount(abstractRecord.get(5));
        fileUtils.setName(abstractRecord.get(6));
        this.length = config.getTimestamp();
        // Returns null; results stay on this object for getFileUtils and getLength.
        return null;
    }

    public final FileUtils getFileUtils() {
        return this.fileUtils;
    }

    public final long getLength() {
        return this.length;
    }
}
