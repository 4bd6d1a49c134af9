/*
 * Decodes the response record tagged id 23, name "10", by reading one Output from the request and
 * wrapping it in a UserInfoRecord that getPosition returns.
 */
package app.im.session.protocol.Protocol$Response;

import app.cache.userinfo.UserInfoRecord;
import app.im.session.net.codec.data.Output;
import app.im.session.net.codec.unpack.ConfigKey;
import com.qiyukf.nimlib.sdk.msg.model.MessageInfo;
import app.im.session.protocol.Protocol$Meta;
import app.im.session.protocol.Protocol$AbstractRecord;

@Protocol$Meta(id = 23, names = "10")
public class Cursor2 extends Protocol$AbstractRecord {
    private UserInfoRecord getPosition;

    @Override
    public final ConfigKey read(ConfigKey request) throws Exception {
        Output config = MessageInfo.read(request);
        this.getPosition = new UserInfoRecord(config);
        // Returns null; the decoded record is reached only through getPosition.
        return null;
    }

    public final UserInfoRecord getPosition() {
        return this.getPosition;
    }
}
