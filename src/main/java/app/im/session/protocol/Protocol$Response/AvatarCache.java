/*
 * Decodes the response record tagged id 23, name "7": read takes a count and then that many Output
 * entries from the request, and getPosition returns the list built by the latest read.
 */
package app.im.session.protocol.Protocol$Response;

import java.util.ArrayList;
import java.util.List;

import app.im.session.net.codec.data.Output;
import app.im.session.net.codec.unpack.ConfigKey;
import com.qiyukf.nimlib.sdk.msg.model.MessageInfo;
import app.im.session.protocol.Protocol$Meta;
import app.im.session.protocol.Protocol$AbstractRecord;

@Protocol$Meta(id = 23, names = "7")
public class AvatarCache extends Protocol$AbstractRecord {
    private List<Output> getPosition;

    @Override
    public final ConfigKey read(ConfigKey request) throws Exception {
        int readInt = MessageInfo.readInt(request);
        // A new list on every read, so a count of zero leaves an empty list, not null.
        this.getPosition = new ArrayList<Output>();
        for (int i = 0; i < readInt; i++) {
            this.getPosition.add(MessageInfo.read(request));
        }
        return null;
    }

    public final List<Output> getPosition() {
        return this.getPosition;
    }
}
