/*
 * Reads one UTF-8 string from the incoming AttachmentType in process and keeps it for getPosition;
 * process always returns null.
 */
package app.Session.FileUtils.Concurrency.Session$AttachmentType;

import app.im.session.cache.codec.pack.AttachmentType;
import app.Session.FileUtils.Concurrency.Session$ApiResult;
import app.Session.FileUtils.Concurrency.Session$AbstractRecord;

@Session$ApiResult(code = 6, value = "14")
public class TextRecord extends Session$AbstractRecord {
    // Stays null until process runs; each call replaces the earlier value.
    private String position;
    
    @Override
    public final AttachmentType process(AttachmentType type) throws Exception {
        this.position = type.readString("utf-8");
        return null;
    }
    
    public final String getPosition() {
        return this.position;
    }
}
