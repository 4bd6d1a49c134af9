/*
 * Applies message events to the local cache and to listeners. Received and updated messages are
 * stored and, when the flag is set, dispatched. A sent message is marked read, its recent session
 * is published, and the current transaction is finished with 200. Queries are passed to
 * MessageFetcher together with the current transaction. Custom notifications are checked, encoded
 * into a numbered Property and submitted as a request whose response finishes the transaction
 * captured at send time. onReceive, onUpdate, onSend and onQuery return early while the config is
 * disabled.
 */
package app.sdk.im.session.notify;

import android.text.TextUtils;

import com.qiyukf.nimlib.sdk.msg.model.CustomNotification;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

import app.sdk.im.ImCore;
import app.sdk.im.api.ResultFuture;
import app.sdk.im.api.model.constant.AttachmentType;
import app.sdk.im.api.model.constant.SessionType;
import app.sdk.im.api.model.status.CountType;
import app.sdk.im.api.service.NotifyCallback;
import app.sdk.im.base.DbHelper;
import app.sdk.im.base.EventDispatcher;
import app.rpc.transaction.Transaction;
import app.sdk.im.cache.CacheCenter;
import app.sdk.im.cache.CacheStore;
import app.cache.userinfo.IMMessageImpl;
import app.sdk.im.cache.MessageFetcher;
import app.sdk.im.cache.MessageUtil;
import app.cache.userinfo.RecentSession;
import app.sdk.im.proto.pack.util.Property;
import app.sdk.im.session.content.ContentBuilder;
import app.sdk.im.session.packet.CustomNotificationRequest;
import app.sdk.im.session.packet.QueryCallback;
import app.sdk.im.stats.event.send.SendTracker;
import app.sdk.im.transport.Packet;
import app.sdk.im.transport.RequestDispatcher;
import app.sdk.im.transport.protocol.request.Request;
import app.sdk.im.transport.task.RequestTask;
import app.sdk.im.transport.task.TaskPolicy;

/**
 * 消息通知回调<br>
 */
public class AbortableCallback extends DbHelper implements NotifyCallback {

	/**
	 * 是否停止处理通知
	 */
	private static boolean isNotificationDisabled() {
		// The config is read on every call, so switching it on or off affects the next event
		// without a new callback.
		return !ImCore.Config.getInstance().isEnabled();
	}

	@Override
	public void onReceive(IMMessage message, boolean flag) {
		if (isNotificationDisabled()) {
			return;
		}

		// 保存并刷新消息
		IMMessageImpl msg = (IMMessageImpl) message;
		// The message is saved before any dispatch; the flag only decides whether message
		// listeners are told.
		CacheStore.saveMessage(msg);
		if (flag) {
			EventDispatcher.dispatchMessage(msg);
		}

		if (message.getAttachment() != null) {
			RecentSession recentSession = CacheStore.findRecent(message.getSessionId(),
					message.getSessionType());
			// Only a session whose latest message is this one is refreshed, so an older message
			// with an attachment leaves the recent entry untouched.
			if (recentSession != null && recentSession.getRecentMessageId().equals(message.getUuid())) {
				// The display text is built before the attachment is copied onto the session and
				// is used only for non-custom types.
				String content = ContentBuilder.getInstance().buildContent(message);
				recentSession.setAttachment(message.getAttachment().toJson(true));
				// Every type except custom and appCustom takes the built display text. custom and
				// appCustom take the attachment JSON instead.
				if (recentSession.getAttachType() != AttachmentType.custom
						&& recentSession.getAttachType() != AttachmentType.appCustom) {
					recentSession.setContent(content);
				} else if (recentSession.getAttachType() == AttachmentType.custom
						|| recentSession.getAttachType() == AttachmentType.appCustom) {
					// 自定义消息的内容取附件的json串
					recentSession.setContent(recentSession.getAttachment().toJson(true));
				}
				// The session is saved before recent-session listeners receive it.
				CacheStore.update(recentSession);
				EventDispatcher.dispatchRecent(recentSession);
			}
		}
	}

	@Override
	public void onUpdate(IMMessage message, boolean flag) {
		if (isNotificationDisabled()) {
			return;
		}

		IMMessageImpl msg = (IMMessageImpl) message;
		// Unlike onReceive, this uses cacheMessage and does not refresh the recent session.
		CacheStore.cacheMessage(msg);
		if (flag) {
			EventDispatcher.dispatchMessage(msg);
		}
	}

	@Override
	public ResultFuture<Void> onSend(IMMessage message, boolean flag) {
		if (isNotificationDisabled()) {
			return null;
		}

		IMMessageImpl msg = (IMMessageImpl) message;

		// Marking read, publishing the derived recent session and finishing the transaction with
		// 200 all happen before message listeners are called.
		CacheStore.markRead(msg);

		EventDispatcher.dispatchRecent(MessageUtil.toRecentSession(msg));
		DbHelper.getTransaction()
				.setResultCode(200)
				.finish();

		if (flag) {
			List<IMMessageImpl> msgList = new ArrayList<>(1);
			msgList.add(msg);
			EventDispatcher.dispatchMessages(msgList);
		}

		return null;
	}

	@Override
	public void onCount(int count, CountType countType) {
		// There is no disabled check here, so counts still reach the notify helper while other
		// events are ignored.
		CacheCenter.getInstance()
				.getNotifyHelper()
				.notifyCount(count, countType);
	}

	@Override
	public ResultFuture<Void> onQuery(IMMessage message, boolean flag) {
		if (isNotificationDisabled()) {
			return null;
		}

		// The transaction and a QueryCallback go to the fetcher; this method does not finish the
		// transaction itself.
		MessageFetcher.fetch((IMMessageImpl) message,
				flag, DbHelper.getTransaction(),
				new QueryCallback());

		return null;
	}

	// 发送自定义通知
	@Override
	public ResultFuture<Void> sendCustomNotification(CustomNotification notification) {
		// 检查参数
		if (TextUtils.isEmpty(notification.getSessionId()) || notification.getSessionType() == null) {
			// A blank session id or missing type is rejected before anything is recorded or sent.
			throw new IllegalArgumentException("illegal receiver");
		}

		new StringBuilder("send custom notification").append(notification.getContent());
		SendTracker.record();

		// Captured now because the response arrives later, when the task finishes this same
		// instance.
		Transaction transaction = DbHelper.getTransaction();
		Property property = new Property();
		property.putString(2, notification.getSessionId());

		// 会话类型对应的协议值，未知类型为0
		int sessionTypeCode = 0;
		// For example, Team gives 101. An unlisted type keeps 0, so key 1 is left out, but the
		// request is still built with 0.
		if (notification.getSessionType() == SessionType.P2P) {
			sessionTypeCode = 100;
		} else if (notification.getSessionType() == SessionType.Team) {
			sessionTypeCode = 101;
		} else if (notification.getSessionType() == SessionType.SUPER_TEAM) {
			sessionTypeCode = 103;
		} else if (notification.getSessionType() == SessionType.Ysf) {
			sessionTypeCode = 102;
		}

		if (sessionTypeCode != 0) {
			property.putInt(1, sessionTypeCode);
		}
		property.putString(5, notification.getContent());
		// Key 7 is set to 1 only when the notification is not restricted to online users.
		if (!notification.isSendToOnlineUserOnly()) {
			property.putInt(7, 1);
		}

		if (!TextUtils.isEmpty(notification.getApnsText())) {
			property.putString(8, notification.getApnsText());
		}

		String payload = MessageUtil.toJson(notification.getPushPayload());
		if (!TextUtils.isEmpty(payload)) {
			property.putString(9, payload);
		}

		// Keys 107 and 109 are written only when push or unread count is off, and key 110 only
		// when push nick is on. A null config writes none of them.
		if (notification.getConfig() != null) {
			if (!notification.getConfig().enablePush) {
				property.putInt(107, 0);
			}

			if (notification.getConfig().enablePushNick) {
				property.putInt(110, 1);
			}

			if (!notification.getConfig().enableUnreadCount) {
				property.putInt(109, 0);
			}
		}

		if (notification.getNIMAntiSpamOption() != null) {
			// The enable flag is written as 1 or 0, with the option's content under key 13.
			property.putInt(12, notification.getNIMAntiSpamOption().enable ? 1 : 0);
			property.putString(13, notification.getNIMAntiSpamOption().content);
		}

		Request request = new CustomNotificationRequest(sessionTypeCode);
		request.setProperty(property);

		RequestTask task = new RequestTask(request, TaskPolicy.DEFAULT) {

			@Override
			public final void onResponse(Packet.Response response) {
				// The captured transaction takes whatever result value the server returns, whether
				// success or failure.
				transaction.setResultCode(response.getResultValue())
						.finish();
			}
		};

		// The method returns null right after submitting, so the outcome is reported only through
		// the transaction.
		RequestDispatcher.getInstance().submit(task);

		return null;
	}
}
