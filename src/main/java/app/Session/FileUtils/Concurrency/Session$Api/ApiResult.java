/*
 * Decodes a response body into a list of records: it reads an item count first, then that many
 * records from the same buffer, and afterwards keeps the buffer's own count.
 */
package app.Session.FileUtils.Concurrency.Session$Api;

import java.util.ArrayList;
import java.util.List;

import app.Session.FileUtils.Protocol.Codec.ApiResult.Config;
import app.Session.FileUtils.Protocol.Codec.FileUtils;
import app.Session.FileUtils.Protocol.Codec.FileUtils.AbstractRecord;
import app.Session.FileUtils.Concurrency.Session$AbstractRecord;
import app.Session.FileUtils.Concurrency.Session$ApiResult;

@Session$ApiResult(a = 8, b = "10")
public class ApiResult
   extends Session$AbstractRecord
{
   private long getLength;
   private List<AbstractRecord> getPosition;

   @Override
   public final Config read(Config buffer) throws Exception {
      int count = FileUtils.countItems(buffer);

      // A negative count makes the ArrayList constructor throw, and zero gives an empty list.
      this.getPosition = new ArrayList(count);

      for(int i = 0; i < count; ++i) {
         this.getPosition.add(FileUtils.create(buffer));
      }

      this.getLength = buffer.getCount();
      return null;
   }
}
