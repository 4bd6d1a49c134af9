/*
 * Parses the incoming AttachmentType with CompressType and keeps one selected string for
 * getPosition, unlike the index-0 pick in Call; process always returns null.
 */
package app.Session.FileUtils.Concurrency.Session$AttachmentType;

import app.im.session.cache.codec.pack.AttachmentType;
import app.Session.FileUtils.Protocol.Codec.ApiResult.CompressType;
import app.Session.FileUtils.Concurrency.Session$ApiResult;
import app.Session.FileUtils.Concurrency.Session$AbstractRecord;

@Session$ApiResult(code = 6, value = "22")
public class SecondValueRecord extends Session$AbstractRecord {
    // Stays null until process has run; a later call overwrites it.
    private String position;
    
    @Override
    public final AttachmentType process(AttachmentType type) throws Exception {
        // Takes the entry at index 1 of the parsed values
        this.position = CompressType.parse(type).select(1);
        return null;
    }
    
    public final String getPosition() {
        return this.position;
    }
}
