/*
 * Decodes the response record tagged id 23 under names "18" and "115" into two objects, each built
 * from one Output read from the request; getPosition and getLength return them after read has run
 * and are null before it.
 */
package app.im.session.protocol.Protocol$Response;

import app.im.session.model.ConnectStatus;
import app.im.session.net.codec.unpack.ConfigKey;
import com.qiyukf.nimlib.sdk.msg.model.MessageInfo;
import app.im.session.protocol.Protocol$Meta;
import app.im.session.protocol.Protocol$AbstractRecord;

@Protocol$Meta(id = 23, names = {"18", "115"})
public class Call extends Protocol$AbstractRecord {
    private ConnectStatus getLength;
    private com.qiyukf.nimlib.sdk.msg.model.u92d2u65eeu528bu81ebu766du5664u5649u4f9bu7170 getPosition;

    @Override
    public final ConfigKey read(ConfigKey request) throws Exception {
        // Order matters: the first Output feeds getPosition and the second feeds getLength, so
        // swapping these lines would hand each constructor the other's data.
        this.getPosition = new com.qiyukf.nimlib.sdk.msg.model.u92d2u65eeu528bu81ebu766du5664u5649u4f9bu7170(MessageInfo.read(request));
        this.getLength = new ConnectStatus(MessageInfo.read(request));
        return null;
    }

    public final com.qiyukf.nimlib.sdk.msg.model.u92d2u65eeu528bu81ebu766du5664u5649u4f9bu7170 getPosition() {
        return this.getPosition;
    }

    public final ConnectStatus getLength() {
        return this.getLength;
    }
}
