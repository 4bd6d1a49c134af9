/*
 * Decodes the response record tagged id 23, name "21": a long, a boolean flag and, when the flag
 * is true, a counted list of ListHolder entries; after read, getCreate is never null.
 */
package app.im.session.protocol.Protocol$Response;

import java.util.ArrayList;

import app.im.session.model.ListHolder;
import app.im.session.net.codec.unpack.ConfigKey;
import com.qiyukf.nimlib.sdk.msg.model.MessageInfo;
import app.im.session.protocol.Protocol$Meta;
import app.im.session.protocol.Protocol$AbstractRecord;

@Protocol$Meta(id = 23, names = "21")
public class Session extends Protocol$AbstractRecord {
    private ArrayList<ListHolder> create;
    private boolean getLength;
    private long getPosition;

    public final ArrayList<ListHolder> getCreate() {
        return this.create;
    }

    @Override
    public final ConfigKey read(ConfigKey request) throws Exception {
        // Fixed order: the long first, then the flag, then the optional list.
        this.getPosition = request.readLong();
        this.getLength = request.readBoolean();
        // the entry list is only present when the flag is set
        if (!this.getLength) {
            // Flag false: an empty list, so callers of getCreate need no null check.
            this.create = new ArrayList<ListHolder>(0);
        } else {
            int readInt = MessageInfo.readInt(request);
            this.create = new ArrayList<ListHolder>();
            for (int i = 0; i < readInt; i++) {
                ListHolder listHolder = ListHolder.create(MessageInfo.read(request));
                this.create.add(listHolder);
            }
        }
        return null;
    }

    public final long getPosition() {
        return this.getPosition;
    }

    public final boolean getLength() {
        return this.getLength;
    }
}
