package com.qiyukf.unicorn;

import android.content.Context;
import android.os.Build;

import com.qiyukf.nimlib.sdk.msg.model.SendMessageOption;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.api.event.UnicornEventBase;
import com.qiyukf.unicorn.bridge.AttachmentType;
import com.qiyukf.unicorn.bridge.StorageFilter;
import com.qiyukf.unicorn.event.registry.EventCallback;
import com.qiyukf.unicorn.event.registry.EventHandler;
import com.qiyukf.unicorn.event.registry.model.EventInfoKeys;
import com.qiyukf.unicorn.base.message.EntryConfig;
import com.qiyukf.unicorn.bridge.Call;
import com.qiyukf.unicorn.bridge.ClientOptions;
import com.qiyukf.unicorn.cache.SessionHelper;
import com.qiyukf.unicorn.chattheme.ServiceTarget;
import com.qiyukf.unicorn.chattheme.SessionState;
import com.qiyukf.unicorn.evaluation.card.SessionInfo;
import com.qiyukf.unicorn.link.LinkClient;
import com.qiyukf.unicorn.prefs.UserPrefs;
import com.qiyukf.unicorn.ui.NotificationParser;
import com.qiyukf.unicorn.ui.StaffCardAttachment;
import com.qiyukf.unicorn.util.Device;

import org.json.JSONObject;

import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import app.cache.userinfo.IMMessageImpl;
import app.im.sdk.msg.model.constant.MsgStatus;
import app.im.session.MixPushTypes.ServiceLocator;
import app.im.session.MixPushTypes.callback.AbortableCallback;
import app.im.session.model.attachment.base.BaseAttachment;
import app.media.upload.file.BaseNode;
import lib.client.core.msg.model.types.SessionType;
import app.im.support.delegate.im.SessionDelegate;
import com.qiyukf.nimlib.sdk.msg.model.Message2;

/**
 * The core of the customer-service module: holds the host's options, the link to the server and
 * the state of the current session, and hands what arrives to the open conversation.
 */
public class BotProductAdapter implements LinkClient.Listener, SessionDelegate, app.media.upload.file.service.AbortableCallback,
        com.qiyukf.nimlib.sdk.auth.AuthService, app.im.session.sdk.msg.MessageService, app.session.core.service.msg.ApiResult,
        app.session.core.service.msg.ChatStateService {

    public interface ConnectionListener {
        void onConnected();

        default void onLoginFailed(int code) {
        }
    }

    public interface Listener {
        void onMessage(String sessionId, BaseAttachment attachment);

        /** A chat message arrived, or one sent from here left (its status tells how it went). */
        default void onReceive(Message2 message) {
        }
    }

    /** What the host configured: its link opener, its permission hand-off and its event hooks. */
    public static final class Config {
        // the host's input choices; null keeps the input panel's defaults
        public com.qiyukf.unicorn.cache.AudioConfig audioConfig;
        public com.qiyukf.unicorn.bridge.ConfigOptions uiOptions;
        public com.qiyukf.unicorn.bridge.ConfigOptions inputOptions;
        // the host's "+" actions
        public com.qiyukf.unicorn.bridge.cache.record.CacheRecord fileSize;
        public AttachmentType name;
        public StorageFilter enabled;
        public Events size;
        public com.qiyukf.unicorn.options.ButtonOptions buttonOptions;
        public com.qiyukf.unicorn.bridge.AudioConfig uiConfig;
        /** The host's own images for the service menu's entries (none: the bundled ones). */
        public com.qiyukf.unicorn.model.SessionState hideGoodsOptions;
        /** Picked videos are checked for size (over 50 MB are not sent); pictures come from the system chooser. */
        public boolean compressEnabled;
        public boolean useSystemPicker;
        /** The host logs the link in and out itself: a logout leaves the link alone. */
        public boolean getPath;
    }

    public static final class Events {
        public HandlerFactory id;
    }

    public interface HandlerFactory {
        EventHandler getHandler(int type);
    }

    private static final Config config = new Config();
    private static final EvaluateDialog dialog = new EvaluateDialog();
    private static BotProductAdapter instance;
    private static Context context;

    private final String appKey;
    private YSFOptions options;
    private final ClientOptions imageLoader;
    private final LinkClient link;
    private final CopyOnWriteArrayList<ConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<BaseNode<SendMessageOption>> observers = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<app.media.upload.file.ResultCallback<List<Message2>>> messageObservers = new CopyOnWriteArrayList<>();
    private String account;
    private int loginCode = -1;
    private Call source;
    private StaffCardAttachment staff;
    private SessionInfo queue;
    private final com.qiyukf.unicorn.cache.SessionCache sessionCache = new com.qiyukf.unicorn.cache.SessionCache();
    private com.qiyukf.unicorn.event.registry.AckRequest ack;
    /** The host's title-bar look for the service menu (none: the built-in one). */
    public com.qiyukf.unicorn.bridge.AudioConfig sortOrder;
    private final java.util.Map<String, Message2> messages = new java.util.concurrent.ConcurrentHashMap<>();
    private final java.util.Map<String, List<com.qiyukf.unicorn.chattheme.StickerPanel>> stickers = new java.util.concurrent.ConcurrentHashMap<>();
    private final java.util.Map<String, Message2> lastMessages = new java.util.concurrent.ConcurrentHashMap<>();
    private boolean relogin;

    private BotProductAdapter(Context context, String appKey, YSFOptions options, ClientOptions imageLoader) {
        this.appKey = appKey;
        this.options = options;
        this.imageLoader = imageLoader;
        this.link = new LinkClient(this);
    }

    public static BotProductAdapter initSdkOnce(Context context, String appKey, YSFOptions options, ClientOptions imageLoader) {
        return instance != null ? instance : startServiceActivity(context, appKey, options, imageLoader);
    }

    /** Creates the core and logs in over the link. */
    public static BotProductAdapter startServiceActivity(Context context, String appKey, YSFOptions options, ClientOptions imageLoader) {
        BotProductAdapter.context = context.getApplicationContext();
        com.qiyukf.unicorn.files.ScreenUtils.init(context);
        if (instance != null) {
            instance.link.close();
        }
        instance = new BotProductAdapter(context, appKey, options, imageLoader);
        config.size = options != null && options.sdkEvents != null && options.sdkEvents.eventProcessFactory != null ? new Events() : null;
        if (config.size != null) {
            config.size.id = type -> hostHandler(options.sdkEvents.eventProcessFactory.eventOf(type));
        }
        UserPrefs.setAppKey(appKey);
        ServiceLocator.register(AbortableCallback.class, instance.link);
        SessionHelper.setInstance(instance);
        ServiceLocator.register(app.media.upload.file.service.AbortableCallback.class, instance);
        ServiceLocator.register(app.im.session.sdk.msg.MessageService.class, instance);
        ServiceLocator.register(app.session.core.service.msg.ApiResult.class, instance);
        ServiceLocator.register(app.session.core.service.msg.ChatStateService.class, instance);
        ServiceLocator.register(app.session.core.service.send.MessageSender.class, instance.sender);
        ServiceLocator.register(app.media.upload.file.TranslateService.class, new com.qiyukf.unicorn.servicemessage.AudioTranslator());
        app.rpc.transaction.TransactionManager.register(com.qiyukf.nimlib.sdk.auth.AuthService.class, instance);
        instance.link.connect(appKey, Device.getDeviceId());
        return instance;
    }

    public static Config getConfig() {
        return config;
    }

    public static Config getConfigOptions() {
        return config;
    }

    public static Config getSessionHolder() {
        return config;
    }

    // The host's event (UnicornEventBase) as the module's hook: success finishes it, an
    // intercepted event fails it; the host has no say after the system refused.
    private static EventHandler hostHandler(final UnicornEventBase event) {
        return event == null ? null : new EventHandler() {
            @Override
            public void process(EventInfoKeys keys, Context context, final EventCallback callback) {
                event.onEvent(keys.getFieldNames(), context, new UnicornEventBase.EventCallback() {
                    @Override
                    public void onProcessEventSuccess(List<String> permissions) {
                        callback.onFinish();
                    }

                    @Override
                    public void onInterceptEvent() {
                        callback.onError();
                    }
                });
            }

            @Override
            public boolean check(Context context, EventInfoKeys keys) {
                return false;
            }

            @Override
            public void release(Context context, EventInfoKeys keys) {
            }
        };
    }

    /** The link keeps no request that could still be called back, so there is nothing to drop. */
    public void cancel(Set<Integer> requestIds) {
    }

    /** Logged in over the link. */
    public static boolean isLogin() {
        return instance != null && instance.isLoggedIn();
    }

    public static void addListener(ConnectionListener listener) {
        if (instance != null) {
            instance.addConnectionListener(listener);
        }
    }

    public static void removeListener(ConnectionListener listener) {
        if (instance != null) {
            instance.removeConnectionListener(listener);
        }
    }

    /** What the module knows of its sessions. */
    public static com.qiyukf.unicorn.cache.SessionCache getConfigProvider() {
        return getCurrentSession();
    }

    public static BotProductAdapter getInstance() {
        return instance;
    }

    public static Context getContext() {
        return context;
    }

    public static String getAppKey() {
        return instance != null ? instance.appKey : null;
    }

    public static YSFOptions getOptions() {
        return instance != null ? instance.options : null;
    }

    public static ClientOptions getImageLoader() {
        return instance != null ? instance.imageLoader : null;
    }

    public static boolean isActive() {
        return instance != null;
    }

    public static void ensureLoaded() {
    }

    /** The unread count, null before the module starts. */
    public static EvaluateDialog getEvaluateDialog() {
        return instance != null ? dialog : null;
    }

    public static EvaluateDialog getDialog() {
        return getEvaluateDialog();
    }

    public static EvaluateDialog getListeners() {
        return dialog;
    }

    /** Hands the unread count to its callbacks again. */
    public static void flush() {
        dialog.changed(SessionHelper.getSessionId());
    }

    /** Sets the visitor's user card (command 83), or logs the user out when it is null. */
    public boolean getSessionView(com.qiyukf.unicorn.bridge.TextHolder userInfo, app.im.session.callback.AudioConfig<Void> callback) {
        return isLoggedIn() && com.qiyukf.unicorn.ui.AccountManager.getInstance().setUserInfo(userInfo, callback);
    }

    /** The host's new options. */
    public void deleteSession(YSFOptions options) {
        this.options = options;
    }

    /** The host read the session's messages up to this time. */
    public void updateSession(String sessionId, long time) {
        dialog.markRead(sessionId, false);
    }

    /** Sends a text to the session (the open one when null) as the visitor's chat message. */
    public static void dispatchMessage(String text, String sessionId) {
        if (instance != null) {
            instance.sendMessage(text, sessionId);
        }
    }

    public void sendMessage(String text, String sessionId) {
        SessionHelper.dispatchMessage(com.qiyukf.unicorn.files.MessageBuilder.createTextMessage(
                sessionId != null ? sessionId : getSessionId(), SessionType.Ysf, text), false, true);
    }

    /** Stops the module: the link closes. */
    public void release() {
        link.close();
        instance = null;
    }

    /** The link logs out; the device logs in again as a new visitor, with no session. */
    @Override
    public void logout() {
        staff = null;
        queue = null;
        if (config.getPath) {
            return;
        }
        account = null;
        loginCode = -1;
        relogin = true;
        link.close();
    }

    public static com.qiyukf.unicorn.cache.SessionCache getCurrentSession() {
        return instance != null ? instance.sessionCache : null;
    }

    /** The last message of the session that came or went. */
    @Override
    public Message2 getMessageService(String sessionId, SessionType type) {
        return sessionId != null ? lastMessages.get(sessionId) : null;
    }

    public String getAccount() {
        return account;
    }

    public boolean isLoggedIn() {
        return loginCode == 200;
    }

    public String getSessionId() {
        return SessionHelper.getSessionId();
    }

    public StaffCardAttachment getStaff() {
        return staff;
    }

    public SessionInfo getQueue() {
        return queue;
    }

    public void setSource(Call source) {
        this.source = source;
    }

    public void addConnectionListener(ConnectionListener listener) {
        connectionListeners.add(listener);
        if (isLoggedIn()) {
            listener.onConnected();
        } else if (loginCode != -1) {
            listener.onLoginFailed(loginCode);
        }
    }

    public void removeConnectionListener(ConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /** Registers (or removes) an observer of every message that arrives, as it arrives. */
    public void observeMessage(BaseNode<SendMessageOption> observer, boolean register) {
        if (register) {
            observers.addIfAbsent(observer);
        } else {
            observers.remove(observer);
        }
    }

    public com.qiyukf.unicorn.cache.SessionCache getSessionCache() {
        return sessionCache;
    }

    /** The server's id of the session a staff member serves, 0 while none does. */
    public long getSessionType(String sessionId) {
        return staff != null ? staff.getSessionId() : 0L;
    }

    /** Quick replies are offered while a staff member serves the session, asked at most every 1.5 s. */
    public com.qiyukf.unicorn.chattheme.ScaleConfig getShopInfo(String sessionId) {
        return staff != null ? com.qiyukf.unicorn.chattheme.ScaleConfig.DEFAULT : null;
    }

    /** The server's id of the open session, 0 while none is open. */
    public long getSessionTime(String sessionId) {
        Long id = sessionCache.getSessionIdMap().get(sessionId);
        return staff != null && id != null ? id : 0L;
    }

    /** The session waiting in the queue, null when nothing waits. */
    /** The sticker packages the input offers in a session. */
    public List<com.qiyukf.unicorn.chattheme.StickerPanel> getEmojiPackages(String sessionId) {
        return stickers.get(sessionId);
    }

    public void setItems(String sessionId, List<com.qiyukf.unicorn.chattheme.StickerPanel> packages) {
        stickers.put(sessionId, packages);
    }

    public com.qiyukf.unicorn.chattheme.SessionInfo findSessionInfo(String sessionId) {
        return queue != null && staff == null ? new com.qiyukf.unicorn.chattheme.SessionInfo(queue.getId()) : null;
    }

    public void updateSessionState(String sessionId, boolean left) {
        if (left) {
            queue = null;
        }
    }

    /** The next staff card's code goes to this listener. */
    public void sendAck(com.qiyukf.unicorn.event.registry.AckRequest ack) {
        this.ack = ack;
    }

    public void joinQueue(String sessionId, long staffId, long groupId, String sign, boolean force,
                          com.qiyukf.unicorn.event.registry.callback.ModeValueListener valueListener,
                          com.qiyukf.unicorn.event.registry.callback.ModeHolderListener holderListener) {
        ServiceTarget target = new ServiceTarget();
        target.setStaffId(staffId);
        target.setGroupId(groupId);
        SessionState state = new SessionState(sessionId);
        state.setCategory(target);
        state.setIndex(30);
        sendSessionState(state);
    }

    /** Keeps a message in the conversation without sending it (a session ended here, say). */
    @Override
    public void saveMessage(IMMessageImpl message, boolean notify) {
        message.setStatus(MsgStatus.success);
        if (notify) {
            handle(message);
        }
    }

    /** Asks the server for a staff member (command 1); the answer comes as a staff card (command 2). */
    public boolean sendSessionState(SessionState state) {
        if (!isLoggedIn()) {
            return false;
        }
        EntryConfig entry = new EntryConfig();
        ServiceTarget target = state.getCategory();
        if (target != null) {
            entry.setStaffId(target.getStaffId());
            entry.setGroupId(target.getGroupId());
        }
        if (source != null) {
            entry.setFromPage(source.uri);
            entry.setFromTitle(source.title);
            entry.setFromCustom(source.custom);
        }
        entry.setVersion();
        entry.setBundleId(context.getPackageName());
        entry.setPhoneModel(Build.MODEL);
        entry.setLanguage(Locale.getDefault().getLanguage());
        SessionHelper.sendCommand(entry, state.getSessionId());
        return true;
    }

    @Override
    public void onLogin(int code, String account) {
        loginCode = code;
        this.account = account;
        if (code == 200) {
            UserPrefs.setAccount(account);
        }
        if (code == 200) {
            for (ConnectionListener listener : connectionListeners) {
                listener.onConnected();
            }
        } else {
            for (ConnectionListener listener : connectionListeners) {
                listener.onLoginFailed(code);
            }
        }
    }

    public Message2 findMessage(String uuid) {
        return uuid != null ? messages.get(uuid) : null;
    }

    /** A message changed (the server's audit masked words in it, say): it shows again. */
    @Override
    public void sendMessage(Message2 message, boolean notify) {
        if (notify) {
            handle(message);
        }
    }

    @Override
    public void handle(Message2 message) {
        if (message.getUuid() != null) {
            messages.put(message.getUuid(), message);
        }
        if (message.getSessionId() != null) {
            lastMessages.put(message.getSessionId(), message);
        }
        for (app.media.upload.file.ResultCallback<List<Message2>> observer : messageObservers) {
            observer.onEvent(java.util.Collections.singletonList(message));
        }
        for (Listener listener : listeners) {
            listener.onReceive(message);
        }
    }

    @Override
    public void setEnabled(app.media.upload.file.ResultCallback<List<Message2>> observer, boolean register) {
        if (register) {
            messageObservers.addIfAbsent(observer);
        } else {
            messageObservers.remove(observer);
        }
    }

    /** The conversation shows (or none does): while it shows, what arrives is read. */
    @Override
    public void updateEnabled(String account, SessionType type) {
        boolean showing = !NO_ACCOUNT.equals(account);
        dialog.markRead(showing ? account : getSessionId(), showing);
    }

    /** Sends a chat message over the link; it shows in the conversation once it has left or failed. */
    @Override
    public void dispatchMessage(Message2 message, boolean humanOnly, boolean flag) {
        send(message);
    }

    // the message over the link; the call's code comes once it has left or failed and shows
    private app.im.session.MixPushTypes.AuthCallback<Void> send(Message2 message) {
        app.im.session.MixPushTypes.AuthCallback<Void> sent = new app.im.session.MixPushTypes.AuthCallback<>();
        try {
            link.send(((IMMessageImpl) message).toJSONObject()).setListener((code, result, e) -> {
                message.setStatus(code == 200 ? MsgStatus.success : MsgStatus.fail);
                handle(message);
                sent.complete(code, null);
            });
        } catch (org.json.JSONException e) {
            message.setStatus(MsgStatus.fail);
            handle(message);
            sent.complete(400, null);
        }
        return sent;
    }

    private final app.session.core.service.send.MessageSender sender = new app.session.core.service.send.MessageSender() {
        @Override
        public app.im.session.MixPushTypes.AuthCallback<Void> sendMessage(Message2 message, boolean isWelcomeMsg) {
            return send(message);
        }

        @Override
        public void dispatchMessage(Message2 message, boolean notify) {
            BotProductAdapter.this.sendMessage(message, notify);
        }

        @Override
        public void onRecordStart(Message2 message, boolean resend) {
            send(message);
        }
    };

    @Override
    public boolean isAvailable(boolean humanOnly) {
        return isLoggedIn() && (!humanOnly || staff != null);
    }

    @Override
    public void close(Message2 message, boolean flag) {
        staff = null;
        handle(message);
    }

    @Override
    public void onMessage(JSONObject message) {
        SendMessageOption received = new SendMessageOption();
        received.setSessionId(message.optString("sessionId"));
        received.setSessionType(SessionType.Ysf);
        received.setFromAccount(message.optString("fromAccount"));
        received.setContent(message.optString("content"));
        for (BaseNode<SendMessageOption> observer : observers) {
            observer.onEvent(received);
        }
        if (message.has("msgType")) {
            dialog.onReceive(message.optString("sessionId"));
            handle(IMMessageImpl.fromJSONObject(message));
            return;
        }
        BaseAttachment attachment = NotificationParser.getInstance().parseContent(message.optString("content"));
        if (attachment == null) {
            return;
        }
        if (attachment instanceof com.qiyukf.unicorn.ui.SplitMessage2) {
            // one chunk of a big payload: handed on once all have come
            com.qiyukf.unicorn.cache.ChunkCache.getInstance().addChunk(message.optLong("time"), message.optString("sessionId"),
                    (com.qiyukf.unicorn.ui.SplitMessage2) attachment);
            return;
        }
        dialog.onReceive(message.optString("sessionId"));
        if (attachment instanceof StaffCardAttachment) {
            staff = (StaffCardAttachment) attachment;
            if (staff.getSessionId() != 0) {
                UserPrefs.setSession(String.valueOf(staff.getSessionId()));
                sessionCache.getSessionIdMap().put(String.valueOf(staff.getSessionId()), staff.getSessionId());
            }
            if (ack != null) {
                ack.onResult(staff.getCode());
                ack = null;
            }
        } else if (attachment instanceof SessionInfo) {
            queue = (SessionInfo) attachment;
        } else if (attachment instanceof com.qiyukf.unicorn.ui.SessionMessageInfo) {
            com.qiyukf.unicorn.files.MessageAuditUtils.processAuditResult((com.qiyukf.unicorn.ui.SessionMessageInfo) attachment);
        } else if (attachment instanceof com.qiyukf.unicorn.ui.StaffMessage) {
            // a sent message was recalled ("sessionid#uuid"): its row shows it so
            String recalled = ((com.qiyukf.unicorn.ui.StaffMessage) attachment).getMsgIdClient();
            Message2 taken = findMessage(recalled != null ? recalled.substring(recalled.indexOf('#') + 1) : null);
            if (taken != null) {
                taken.setStatus(MsgStatus.recall);
                sendMessage(taken, true);
            }
        } else if (attachment instanceof com.qiyukf.unicorn.ui.BaseNode) {
            // the session was closed
            staff = null;
            queue = null;
        }
        for (Listener listener : listeners) {
            listener.onMessage(message.optString("sessionId"), attachment);
        }
    }

    @Override
    public void onClosed() {
        if (relogin) {
            relogin = false;
            link.connect(appKey, Device.getDeviceId());
            return;
        }
        loginCode = 408;
        for (ConnectionListener listener : connectionListeners) {
            listener.onLoginFailed(loginCode);
        }
    }
}
