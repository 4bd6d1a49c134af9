/*
 * Builds a single-task request carrying a name under kind 1 and a cursor key under kind 11,
 * reporting type 7 and code 11. The time is kept alongside but never placed in the call.
 */
package app.im.session.cache.records.requests;

import app.im.session.dispatch.batch.records.Call;
import app.im.session.dispatch.batch.session.BaseTask;
import app.im.session.cache.records.AbortableCallback;

public final class Cursor2 extends AbortableCallback {
   private String name;
   private String key;
   /**
    * Set once at construction and only read back through getTime.
    */
   private long time;

   public Cursor2( String something, String next_cursor, long currentTime) {
      name = something;
      key = next_cursor;
      time = currentTime;
   }

   public final long getTime() {
      return time;
   }

   @Override
   public final Call getCall() {
      BaseTask task = new BaseTask();
      task.setKind(1, name);
      task.setKind(11, key);
      // Each call to getCall builds a new task from the current name and key.
      return new Call().create(task);
   }

   public final String getName() {
      return name;
   }

   @Override
   public final byte getType() {
      return 7;
   }

   @Override
   public final byte getCode() {
      return 11;
   }
}
