/*
 * Parses the incoming AttachmentType with CompressType and keeps one selected string, exposed
 * through getPosition; process always returns null.
 */
package app.Session.FileUtils.Concurrency.Session$AttachmentType;

import app.im.session.cache.codec.pack.AttachmentType;
import app.Session.FileUtils.Protocol.Codec.ApiResult.CompressType;
import app.Session.FileUtils.Concurrency.Session$ApiResult;
import app.Session.FileUtils.Concurrency.Session$AbstractRecord;

@Session$ApiResult(code = 6, value = "24")
public class Call extends Session$AbstractRecord {
    // Stays null until process has run at least once; each later call replaces it.
    private String position;
    
    @Override
    public final AttachmentType process(AttachmentType type) throws Exception {
        // Takes the entry at index 0 of the parsed values
        this.position = CompressType.parse(type).select(0);
        return null;
    }
    
    public final String getPosition() {
        return this.position;
    }
}
