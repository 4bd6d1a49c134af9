/*
 * Response packet tagged group 7, id "116" that reads a type byte, a UTF-8 string and a long from
 * the reader, in that order, and stores them. getMode maps the byte to a SessionType, getName
 * returns the string and getCreate returns the long.
 */
package app.sdk.im.link.response;

import app.sdk.im.link.Packet$Tag;
import app.sdk.im.link.Packet$Response;

@Packet$Tag(group = 7, id = "116")
public class MatchConfig
        extends Packet$Response {

    private long create;
    private String getLength;
    private byte getPosition;

    @Override
    public final app.im.session.cache.codec.pack.AttachmentType read(
            final app.im.session.cache.codec.pack.AttachmentType config
    ) throws Exception {
        // These reads follow the order of the fields in the packet. Reordering them would misparse
        // every field that comes after.
        getPosition = config.readByte();
        getLength = config.readString("utf-8");
        create = config.readLong();
        return null;
    }

    public final long getCreate() {
        return create;
    }

    // Maps the stored type byte to a session type; any other value gives None.
    public final app.sdk.im.session.core.model.SessionType getMode() {
        switch (getPosition) {
            case 0:
                return app.sdk.im.session.core.model.SessionType.P2P;
            case 1:
                return app.sdk.im.session.core.model.SessionType.Team;
            default:
                return app.sdk.im.session.core.model.SessionType.None;
        }
    }

    public final String getName() {
        return getLength;
    }
}
