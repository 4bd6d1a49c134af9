/*
 * Decodes one record from the buffer only when the response succeeded or carries code 808;
 * otherwise the record stays null and getRecord returns null.
 */
package app.Session.FileUtils.Concurrency.Session$Api;

import app.Session.FileUtils.Protocol.Codec.ApiResult.Config;
import app.Session.FileUtils.Protocol.Codec.FileUtils;
import app.Session.FileUtils.Protocol.Codec.FileUtils.AbstractRecord;
import app.Session.FileUtils.Concurrency.Session$AbstractRecord;
import app.Session.FileUtils.Concurrency.Session$ApiResult;

@Session$ApiResult(a = 8, b = "13")
public class AvatarCache
   extends Session$AbstractRecord
{
   private AbstractRecord getPosition;

   @Override
   protected final boolean shouldRetry() {
      return true;
   }

   @Override
   public final Config read(Config buffer) throws Exception {
      if(this.getCode() == 808 || this.isSuccess()) {
         this.getPosition = FileUtils.create(buffer);
      }

      return null;
   }

   public final AbstractRecord getRecord() {
      return this.getPosition;
   }
}
