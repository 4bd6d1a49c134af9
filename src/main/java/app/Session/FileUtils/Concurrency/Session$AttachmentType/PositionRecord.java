/*
 * Reads one long from the incoming AttachmentType in process and keeps it for getPosition; process
 * always returns null.
 */
package app.Session.FileUtils.Concurrency.Session$AttachmentType;

import app.im.session.cache.codec.pack.AttachmentType;
import app.Session.FileUtils.Concurrency.Session$ApiResult;
import app.Session.FileUtils.Concurrency.Session$AbstractRecord;

@Session$ApiResult(code = 6, value = "23")
public class PositionRecord extends Session$AbstractRecord {
    // Holds 0 until process has run, since a long field defaults to zero.
    private long position;
    
    @Override
    public final AttachmentType process(AttachmentType type) throws Exception {
        this.position = type.readLong();
        return null;
    }
    
    public final long getPosition() {
        return position;
    }
}
