/*
 * Registers one record class under code 12 for three values at once; its process reads nothing
 * from the AttachmentType and always returns null.
 */
package app.Session.FileUtils.Concurrency.Session$FileUtils;

import app.im.session.cache.codec.pack.AttachmentType;
import app.Session.FileUtils.Concurrency.Session$ApiResult;
import app.Session.FileUtils.Concurrency.Session$AbstractRecord;

@Session$ApiResult(code = 12, value = {"1", "2", "3"})
public class AbortableCallback extends Session$AbstractRecord {
    @Override
    public final AttachmentType process(AttachmentType type) throws Exception {
        return null;
    }
}
