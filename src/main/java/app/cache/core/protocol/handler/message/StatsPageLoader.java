/*
 * Completes a message send once the server answers. It reads result fields from the response task,
 * finds the sent message through the request's callback or through a callback cached under the
 * same task code, and writes the status, time and tag to the message tables and the recent-contact
 * entry. It then updates the message object, drops it from the sending cache, sends a read ack
 * when the response asks for one, and notifies the dispatcher and the transaction's ack pair.
 * `pendingTasks` is shared across responses, and each cached entry is removed by a delayed task on
 * a separate executor thread.
 */
package app.cache.core.protocol.handler.message;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qiyukf.nimlib.sdk.msg.model.u6de8u6064u7b01u61fdu929du80a3u6e9a;
import com.qiyukf.nimlib.sdk.msg.model.u7500u7eb7u9b91;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.cache.core.AppContextHolder;
import app.cache.core.Storage.DbHelper;
import app.cache.core.api.TeamMsgAckHelper;
import app.cache.core.api.msg.constant.ApiResult;
import app.cache.core.api.msg.constant.AvatarCache;
import app.cache.core.common.pool.HandlerProvider;
import app.cache.userinfo.IMMessageImpl;
import app.cache.core.db.MessageDbHelper;
import app.cache.core.db.RecentContactImpl;
import app.cache.core.db.SendingMessageCache;
import app.cache.core.db.SessionDbHelper;
import app.cache.core.dispatch.SendCallbackDispatcher;
import app.cache.core.msg.common.core.BaseTask;
import app.cache.core.protocol.BaseNode;
import app.cache.core.protocol.Response.AbstractRecord;
import app.cache.core.protocol.Response.Composite.Call;
import com.qiyukf.nimlib.sdk.msg.model.SessionToken;
import app.cache.core.protocol.handler.BaseLoader;
import app.cache.core.protocol.request.AbortableCallback;
import app.cache.core.rpc.CollectionUtils;
import app.rpc.transaction.Transaction;
import app.cache.core.team.AckCache;
import app.cache.core.util.log.handler.LogUtil;

public class StatsPageLoader extends BaseLoader {
  /**
   * Keyed by the response task code; a concurrent map because removals run on scheduler threads
   * while `handleResult` reads and writes it.
   */
  private Map<Short, AbortableCallback> pendingTasks = new ConcurrentHashMap<>();
  private final Handler handler;

  /**
   * Binds the handler to the calling thread's looper, preparing one first if that thread has none;
   * the provider's handler is used only if no looper exists even after that.
   */
  public StatsPageLoader() {
    Looper mainLooper = Looper.myLooper();
    if (mainLooper == null) {
      Looper.prepare();
      mainLooper = Looper.myLooper();
    }
    if (mainLooper != null) {
      handler = new Handler(mainLooper);
    } else {
      handler = HandlerProvider.getInstance().getHandler();
      LogUtil.getLogger();
    }
  }

  /**
   * Called from the scheduled task after the timeout, so a response arriving later no longer finds
   * the cached callback.
   */
  private void removeTask(short taskId) {
    pendingTasks.remove(taskId);
  }

  @Override
  public final void handleResult(AbstractRecord record) {
    String msgTag = null;
    String msgTagExt = null;
    long expireTime = 0L;
    long sendTime = 0L;
    BaseTask task = ((Call) record).getTask();
    // On failure nothing is read, so `expireTime` and `sendTime` stay 0 and both tags stay null
    // for every later step.
    if (record.isSuccess()) {
      expireTime = task.getLong(7);
      sendTime = task.getLong(12);
      msgTag = task.getString(40);
      msgTagExt = task.getString(45);
      SessionToken.setExpireTime(expireTime);
    }

    ApiResult code = record.isSuccess() ? ApiResult.success : ApiResult.fail;

    int statusCode = code.getCode();
    TeamMsgAckHelper expTime = AppContextHolder.getInstance().expireToken;
    // A null token gives 0, which turns off callback caching.
    long timeout = expTime == null ? 0 : expTime.contactId;
    AbortableCallback callback = BaseNode.getInstance().getCallback(record);
    final short code1 = record.getTaskId().getCode();
    // With a timeout of 5000, the callback stays reachable for 5000 ms under its code, so a later
    // response with that code can still reach the transaction through the fallback below.
    if (callback != null && timeout > 0) {
      pendingTasks.put(code1, callback);
      // 超时后从缓存中移除该请求；关闭执行器后已安排的延迟任务仍会执行
      ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
      executor.schedule(() -> removeTask(code1), timeout, TimeUnit.MILLISECONDS);
      executor.shutdown();
    }

    IMMessageImpl message = null;
    Transaction transaction = null;
    // The transaction's first argument is taken to be the sent message; any other type makes the
    // cast fail.
    if (callback != null && callback.getResult() instanceof Transaction) {
      transaction = (Transaction) callback.getResult();
      Object[] args = transaction.getArgs();
      message = (IMMessageImpl) args[0];
    } else {
      AbortableCallback timeoutCallback = pendingTasks.get(code1);
      if (timeoutCallback != null && timeoutCallback.getResult() instanceof Transaction) {
        transaction = (Transaction) timeoutCallback.getResult();
        Object[] args = transaction.getArgs();
        message = (IMMessageImpl) args[0];
      }
    }
    if (message != null) {
      final String sessionId = message.getSessionId();
      final String messageId = message.getMessageId();
      AvatarCache sessionType = message.getSessionType();
      if (code != ApiResult.fail) {
        MessageDbHelper.updateStatus(message.getMsgId(), statusCode, expireTime, sendTime);

        RecentContactImpl lastSent = MessageDbHelper.queryRecentContact(sessionId, sessionType);
        IMMessageImpl lastRequest = MessageDbHelper.queryLastMessage(sessionId, sessionType.getCode());
        // If this message is not the latest stored for the session, only its `lstmsg` row is
        // updated; otherwise the session record is rewritten. Single quotes are doubled to escape
        // the SQL literal, so `a'b` becomes `a''b`.
        if (lastRequest == null || TextUtils.isEmpty(messageId) || !messageId.equals(lastRequest.getMessageId())) {
          String messageId1 = message.getMessageId() == null ? null : message.getMessageId().replace("'", "''");
          // A non-positive time leaves the stored time unchanged.
          if (expireTime <= 0) {
            DbHelper.getInstance().getDb().execSql(String.format("UPDATE lstmsg set msgstatus='%s' where messageId='%s'", statusCode, messageId1));
          } else {
            DbHelper.getInstance().getDb().execSql(String.format("UPDATE lstmsg set msgstatus='%s',time='%s' where messageId='%s'", statusCode, expireTime, messageId1));
          }
        } else {
          SessionDbHelper.updateSession(message, ApiResult.fromCode(statusCode), expireTime);
        }

        String callbackExt = msgTag == null ? null : msgTag.replace("'", "''");
        String sql = "UPDATE msghistory set callbackext='" + callbackExt + "' where messageid='" + String.valueOf(message.getMsgId()).replace("'", "''") + "'";
        DbHelper.getInstance().getDb().execSql(sql);

        // `lastSent` was read before the writes above, and the entry is refreshed only if it was
        // missing or the new time is later. The second query sees the updated state, and a failed
        // status is shown as sending while that message is still in the sending cache.
        if (lastSent == null || expireTime > lastSent.getTimestamp()) {
          RecentContactImpl lastSentMessage = MessageDbHelper.queryRecentContact(sessionId, sessionType);
          if (lastSentMessage != null && lastSentMessage.getSendStatus() == ApiResult.fail) {
            boolean sending = SendingMessageCache.getInstance().contains(lastSentMessage.getRecentMessageId());
            if (sending) {
              lastSentMessage.setSendStatus(ApiResult.sending);
            }
          }
          if (lastSentMessage != null) {
            CollectionUtils.saveRecent(lastSentMessage);
          }
        }

        // A successful send clears the encrypted flag in both the database and the object, so they
        // stay consistent.
        if (record.isSuccess()) {
          if (message.isEncrypted()) {
            MessageDbHelper.updateEncrypted(message.getMsgId(), false);
            message.setEncrypted(false);
          }
        }
      } else {
        // Only response code 7101 marks the message as encrypted; other failures leave the flag
        // unchanged.
        if (record.getCode() == 7101) {
          MessageDbHelper.updateEncrypted(message.getMsgId(), true);
          message.setEncrypted(true);
        }
      }

      // 更新消息对象的发送状态与时间
      message.setResponse(code);
      // The timeout is set only for a positive time, but the timestamp is always overwritten, with
      // 0 on failure.
      if (expireTime > 0) {
        message.setTimeout(expireTime);
      }
      message.setTimestamp(sendTime);
      message.setMsgTag(msgTag);
      message.setMsgTagExt(msgTagExt);
      CollectionUtils.saveTransaction(message);
      SendingMessageCache.getInstance().remove(message.getMessageId());
      // 处理消息确认
      if (record.isSuccess() && task != null && task.hasKey(112)) {
        int ackType = task.getInt(112);
        if (ackType >= 0) {
          u6de8u6064u7b01u61fdu929du80a3u6e9a ack =
            new u6de8u6064u7b01u61fdu929du80a3u6e9a(new u7500u7eb7u9b91(message.getSessionId(), message.getMessageId(), 0, ackType));
          List<u6de8u6064u7b01u61fdu929du80a3u6e9a> acks = new ArrayList<>(1);
          acks.add(ack);
          AckCache.getInstance().sendAck(acks);
          CollectionUtils.updateAcks(acks);
        }
      }
    }
    short ackResponseCode = record.getCode();
    // Runs even when no message was found, in which case null is passed.
    SendCallbackDispatcher.getInstance().handleAckResult(message, ackResponseCode);

    // `transaction` and `message` are always assigned together, so `message` is non-null here.
    if (transaction != null) {
      short statusCode1 = record.getCode();
      StringBuilder sb = new StringBuilder();
      if (statusCode1 == 200) {
        sb.append("send message ack: ");
      } else {
        sb.append("send message failed: ");
        sb.append("[");
        sb.append("response code = ");
        sb.append(statusCode1);
        sb.append("] ");
      }
      sb.append("[");
      sb.append(message.getSessionType());
      sb.append(" ");
      sb.append(message.getSessionId());
      sb.append(" ");
      sb.append(message.getMessageId());
      sb.append(" ");
      sb.append(message.getExtension());
      sb.append("]");
      LogUtil.getLogger();
      transaction.getAckPair(ackResponseCode).clearAll();
    }
  }
}
