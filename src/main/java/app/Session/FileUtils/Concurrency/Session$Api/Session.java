/*
 * Decodes one record from the buffer on every read, whatever the response code, and exposes it
 * through getRecord; read always returns null.
 */
package app.Session.FileUtils.Concurrency.Session$Api;

import app.Session.FileUtils.Protocol.Codec.ApiResult.Config;
import app.Session.FileUtils.Protocol.Codec.FileUtils;
import app.Session.FileUtils.Protocol.Codec.FileUtils.AbstractRecord;
import app.Session.FileUtils.Concurrency.Session$AbstractRecord;
import app.Session.FileUtils.Concurrency.Session$ApiResult;

@Session$ApiResult(a = 8, b = "9")
public class Session
   extends Session$AbstractRecord
{
   private AbstractRecord getPosition;

   @Override
   public final Config read(Config buffer) throws Exception {
      // Each read replaces the previously stored record.
      this.getPosition = FileUtils.create(buffer);
      return null;
   }

   public final AbstractRecord getRecord() {
      return this.getPosition;
   }
}
