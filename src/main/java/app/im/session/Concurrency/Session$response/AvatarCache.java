/*
 * Decodes service 4, command "23". A timestamp and an enabled flag are read first, and a counted
 * run of property maps follows only when the flag is set. Each map is wrapped in a SessionData and
 * stored in messages. The getters expose the list, flag and timestamp once create has run.
 */
package app.im.session.Concurrency.Session$response;

import java.util.ArrayList;

import app.im.session.Concurrency.AbstractRecord;
import app.im.session.Concurrency.ResponseId;
import app.cache.userinfo.SessionData;
import app.im.session.protocol.packet.codec.Config;
import app.im.session.protocol.packet.codec.PacketCodec;
import com.qiyukf.nimlib.sdk.msg.model.u8c8bu636au5816u869cu9c4fu848a;

@ResponseId(service = 4, command = "23")
public class AvatarCache extends AbstractRecord {
    private ArrayList<u8c8bu636au5816u869cu9c4fu848a> messages;
    private boolean enabled;
    private long position;


    public final ArrayList<u8c8bu636au5816u869cu9c4fu848a> getMessages() {
        return this.messages;
    }

    @Override
    public final Config create(Config config) throws Exception {
        this.position = config.getTimestamp();
        boolean isEnabled = config.isEnabled();
        this.enabled = isEnabled;
        // When disabled, no count is read and messages becomes an empty list rather than null, so
        // callers of getMessages need no null check after create.
        if (isEnabled) {
            int val = PacketCodec.getCount(config);
            this.messages = new ArrayList<>();
            // A count of zero or less leaves the list empty.
            for (int i = 0; i < val; i++) {
                this.messages.add(new SessionData(PacketCodec.create(config)));
            }
        } else {
            this.messages = new ArrayList<>(0);
        }
        return null;
    }

    public final long getPosition() {
        return this.position;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }
}
