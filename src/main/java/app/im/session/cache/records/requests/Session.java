/*
 * Request whose single task is supplied later through setTask and wrapped in a new call on each
 * getCall. Its kind picks the type and code it reports.
 */
package app.im.session.cache.records.requests;

import app.im.session.dispatch.batch.records.Call;
import app.im.session.dispatch.batch.session.BaseTask;
import app.im.session.cache.records.AbortableCallback;

public class Session extends AbortableCallback {
   private BaseTask task;
   private int kind;
   public Session(int t) {
      kind = t;
   }

   // kind 103 reports its own type and code; every other kind uses 7
   @Override
   public byte getType() {
      if ( kind == 103) {
         return 21;
      }
      return 7;
   }

   @Override
   public final Call getCall() {
      // Uses whatever setTask last stored, so setTask must run first, because until then the task
      // is null.
      return new Call().create(task);
   }

   @Override
   public byte getCode() {
      if(kind == 103) {
         return 16;
      }
      return 7;
   }

   public final void setTask(BaseTask task){
      this.task = task;
   }
}
