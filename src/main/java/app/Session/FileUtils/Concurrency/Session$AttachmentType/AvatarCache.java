/*
 * Stores one UTF-8 string read in process and exposes it through getPosition; process always
 * returns null.
 */
package app.Session.FileUtils.Concurrency.Session$AttachmentType;

import app.im.session.cache.codec.pack.AttachmentType;
import app.Session.FileUtils.Concurrency.Session$ApiResult;
import app.Session.FileUtils.Concurrency.Session$AbstractRecord;

@Session$ApiResult(code = 6, value = "5")
public class AvatarCache extends Session$AbstractRecord {
    String position;
    
    @Override
    public final AttachmentType process(AttachmentType type) throws Exception {
        // Overwrites any value from an earlier call, so only the latest read is kept.
        this.position = type.readString("utf-8");
        return null;
    }
    
    public final String getPosition() {
        return this.position;
    }
}
