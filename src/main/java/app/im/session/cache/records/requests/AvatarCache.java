/*
 * Turns an array of names into one batched request, with each name becoming its own task tagged
 * with kind 1. The request reports type 7 and code 22.
 */
package app.im.session.cache.records.requests;

import app.im.session.dispatch.batch.records.Call;
import app.im.session.dispatch.batch.session.BaseTask;
import app.im.session.cache.records.AbortableCallback;

public final class AvatarCache extends AbortableCallback {
   /**
    * The constructor stores this array reference as given, and getCall reads it each time it runs.
    */
   String[] getLength;
   public AvatarCache(String[] names) {
      getLength = names;
   }

   @Override
   public final Call getCall() {
      Call call = new Call();
      call.ensureCapacity(getLength.length);
      // An empty array yields a call that holds no tasks.
      for(String name : getLength) {
         BaseTask task = new BaseTask();
         task.setKind(1, name);
         call.create(task);
      }
      return call;
   }

   @Override
   public final byte getType() {
      return 7;
   }

   @Override
   public final byte getCode() {
      return 22;
   }
}
