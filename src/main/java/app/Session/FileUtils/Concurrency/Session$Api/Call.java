/*
 * Decodes a record when the response succeeded or has code 810. When getCount is 1, it also
 * decodes the list of strings that follows the record in the buffer. The two results are read back
 * through getRecord and copyStrings.
 */
package app.Session.FileUtils.Concurrency.Session$Api;

import java.util.ArrayList;
import java.util.List;

import app.Session.FileUtils.Protocol.Codec.ApiResult.Config;
import app.Session.FileUtils.Protocol.Codec.FileUtils;
import app.Session.FileUtils.Protocol.Codec.FileUtils.AbstractRecord;
import app.Session.FileUtils.Concurrency.Session$AbstractRecord;
import app.Session.FileUtils.Concurrency.Session$ApiResult;

@Session$ApiResult(
   a = 8,
   b = {"1", "101"}
)
public class Call
   extends Session$AbstractRecord
{
   private List<String> getLength;
   private AbstractRecord getPosition;

   @Override
   protected final boolean shouldRetry() {
      return true;
   }

   @Override
   public final Config read(Config buffer) throws Exception {
      if(this.isSuccess() || this.getCode() == 810) {
         this.getPosition = FileUtils.create(buffer);

         // The string list is read only after the record, because both come from the same buffer
         // in order.
         if(this.getCount() == 1) {
            this.getLength = FileUtils.parseList(buffer);
         }
      }

      return null;
   }

   public final AbstractRecord getRecord() {
      return this.getPosition;
   }

   public final ArrayList<String> copyStrings() {
      return this.getLength == null?null:new ArrayList(this.getLength);
   }
}
