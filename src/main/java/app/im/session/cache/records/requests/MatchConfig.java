/*
 * Wraps a message's task as a pending call whose validity check first sets value 1 under 13 on
 * that task, then defers to the base check.
 */
package app.im.session.cache.records.requests;

import app.im.session.dto.request.session.BaseTask;
import app.im.session.cache.avatarcache.PendingCall;
import app.im.session.cache.avatarcache.CallHandler;
import app.im.session.cache.SessionBase.AbstractRecord;
import app.im.session.cache.records.message.ChatMessage3;

public final class MatchConfig extends PendingCall {
   private BaseTask record;

   public MatchConfig(ChatMessage3 message, CallHandler callback) {
      super(message, callback);
      record = message.getTask();
   }

   @Override
   public final boolean isValid() {
     // This write happens on every check, even when the base check then fails.
     record.setSize(13, 1);
     return super.isValid();
   }

   @Override
   public final void handle(AbstractRecord entry) {
   }
}
