/*
 * Static helpers that drive a customer-service session: ending it or leaving the queue, requesting
 * staff assignment, showing the evaluation dialog, joining a queue and reporting device session
 * info. Quit-type calls send a SessionQuitMessage through SessionHelper.sendCommand. Their
 * callback stores a local message through the AbortableCallback service on code 200, and shows a
 * toast otherwise. The request methods share the same target-building steps and hand a
 * SessionState to BotProductAdapter's sendSessionState. The listener-taking variants first
 * register it with sendAck. showEvaluation checks timing and evaluation state kept in
 * SessionPrefs, then either hands off to a pending click request or opens EvaluateDialog.
 */
package com.qiyukf.unicorn.event.registry;

import android.app.Activity;
import android.text.TextUtils;

import com.qiyukf.unicorn.BotProductAdapter;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.ui.EvaluationSetting;
import com.qiyukf.unicorn.ui.ConvertingCallback;
import com.qiyukf.unicorn.ui.SessionQuitMessage;
import com.qiyukf.unicorn.cache.SessionData;
import com.qiyukf.unicorn.cache.SessionHelper;
import com.qiyukf.unicorn.chattheme.ServiceTarget;
import com.qiyukf.unicorn.chattheme.SessionInfo;
import com.qiyukf.unicorn.chattheme.SessionState;
import com.qiyukf.unicorn.chattheme.StaffSession;
import com.qiyukf.unicorn.click.ClickDispatcher;
import com.qiyukf.unicorn.click.item.ItemInfo;
import com.qiyukf.unicorn.event.registry.callback.ModeHolderListener;
import com.qiyukf.unicorn.event.registry.callback.ModeValueListener;
import com.qiyukf.unicorn.files.AudioConfig;
import com.qiyukf.unicorn.files.ToastUtil;
import com.qiyukf.unicorn.storage.SessionPrefs;
import com.qiyukf.unicorn.ui.evaluate.EvaluateDialog;

import java.util.List;

import app.media.upload.file.BaseCallback;
import app.im.session.MixPushTypes.ServiceLocator;
import lib.client.core.msg.model.types.SessionType;
import app.media.upload.file.service.AbortableCallback;
import com.qiyukf.unicorn.files.MessageBuilder;
import app.cache.userinfo.IMMessageImpl;

/**
 * Holds no fields; all methods are static and work through BotProductAdapter's singleton and the
 * session helpers.
 */
public class EvaluateHelper {

    /**
     * 主动结束会话
     *
     * @param form 结束原因
     * @return 是否成功提交请求
     */
    public static boolean closeSession(String query, String form) {
        long time = BotProductAdapter.getInstance().getSessionTime(query);
        // A session time of zero means the session was never entered, so nothing is sent and the
        // caller gets false.
        if (time == 0L) {
            // 还未入会话
            return false;
        }

        final SessionQuitMessage sessionQuitMessage = new SessionQuitMessage();
        sessionQuitMessage.setId(BotProductAdapter.getInstance().getSessionTime(query));
        sessionQuitMessage.setName(form);

        // For the inquiry-form close reason, setIcon is applied and the name is cleared, so that
        // reason string is not carried as the message name.
        if (TextUtils.equals("QIYU_INQUIRY_FORM_CLOSE", form)) {
            sessionQuitMessage.setIcon();
            sessionQuitMessage.setName("");
        }

        // The result comes later in this callback; the true returned below only means the command
        // was submitted, not that the session closed.
        SessionHelper.sendCommand(sessionQuitMessage, query).setCallback(new BaseCallback<Void>() {
            @Override
            public void onResult(int code, Void result, Throwable t) {
                if (code == 200) {
                    // 结束成功
                    IMMessageImpl msg = MessageBuilder.createSimpleMessage(SessionHelper.getSessionId(), SessionType.Ysf, sessionQuitMessage);
                    ServiceLocator.getService(AbortableCallback.class).saveMessage(msg, true);
                } else {
                    // 结束失败
                    ToastUtil.showToast(R.string.ysf_close_session_fail);
                }
            }
        });
        return true;
    }

    /**
     * 发送会话请求
     *
     * @param onSessionListener 回调结果监听
     */
    public static void startEvaluate(String sessionId, boolean modifyServicePrevious, long evaluateInterval, long sessionDarkTime, int menuServicePrevious, AckRequest onSessionListener) {
        ServiceTarget target;
        // Both ids zero gives no target at all. Otherwise evaluateInterval wins: interval 12 with
        // dark time 7 gives type 2 and id 12, while interval 0 with dark time 7 gives type 1 and
        // id 7. Both raw values are always copied into staffId and groupId.
        if (evaluateInterval == 0L && sessionDarkTime == 0L) {
            target = null;
        } else {
            target = new ServiceTarget();
            target.type = evaluateInterval == 0L ? 1 : 2;
            target.id = evaluateInterval != 0L ? evaluateInterval : sessionDarkTime;
            target.setGroupId(sessionDarkTime);
            target.setStaffId(evaluateInterval);
        }
        SessionState sessionState = new SessionState(sessionId);
        sessionState.setHumanOnly(modifyServicePrevious);
        sessionState.setCategory(target);
        sessionState.setServiceType(menuServicePrevious);
        sessionState.setIndex(30);
        // The listener is registered before the state is sent, so it is in place by the time the
        // request goes out.
        BotProductAdapter.getInstance().sendAck(onSessionListener);
        BotProductAdapter.getInstance().sendSessionState(sessionState);
    }

    /**
     * 以当前会话及默认参数发送会话请求
     *
     * @param onSessionListener 回调结果监听
     */
    public static void evaluateDefault(boolean show, AckRequest onSessionListener) {
        // With both ids zero no target is built; show sets humanOnly and picks service type 5 when
        // true, 0 when false.
        startEvaluate(SessionHelper.getSessionId(), show, 0L, 0L, show ? 5 : 0, onSessionListener);
    }

    /**
     * @return 是否成功提交请求
     * @see #evaluateDefault(boolean, AckRequest)
     */
    @Deprecated
    public static boolean requestEvaluateDefault(boolean show) {
        // Same defaults as evaluateDefault, but through the listener-less path whose boolean comes
        // straight from sendSessionState.
        return requestEvaluate(SessionHelper.getSessionId(), show, 0L, 0L, show ? 5 : 0);
    }

    /**
     * 退出排队
     *
     * @return 是否成功提交请求
     */
    public static boolean quitQueue(String query) {
        SessionInfo session = BotProductAdapter.getInstance().findSessionInfo(query);
        // Without stored session info there is no session time to quit with, so nothing is sent.
        if (session == null) {
            return false;
        }

        final long sessionTime = session.sessionTime;
        final SessionQuitMessage sessionQuitMessage = new SessionQuitMessage();
        // Unlike closeSession, the id comes from the session info record and no name or icon is
        // set.
        sessionQuitMessage.setId(sessionTime);
        SessionHelper.sendCommand(sessionQuitMessage, query).setCallback(new BaseCallback<Void>() {
            @Override
            public void onResult(int code, Void result, Throwable t) {
                if (code == 200) {
                    // 退出成功
                    BotProductAdapter.getInstance().updateSessionState(query, true);
                    IMMessageImpl msg = MessageBuilder.createSimpleMessage(query, SessionType.Ysf, sessionQuitMessage);
                    ServiceLocator.getService(AbortableCallback.class).saveMessage(msg, true);
                } else {
                    // 退出失败
                    ToastUtil.showToast(R.string.ysf_msg_quit_queue_failed);
                }
            }
        });
        return true;
    }

    /**
     * Identical to startEvaluate except that the evaluateTime flag is also written to the state
     * through setAutoReply.
     */
    public static void startAutoEvaluate(String sessionId, boolean modifyServicePrevious, long evaluateInterval, long sessionDarkTime, int menuServicePrevious, boolean evaluateTime, AckRequest onSessionListener) {
        ServiceTarget target;
        if (evaluateInterval == 0L && sessionDarkTime == 0L) {
            target = null;
        } else {
            target = new ServiceTarget();
            target.type = evaluateInterval == 0L ? 1 : 2;
            target.id = evaluateInterval != 0L ? evaluateInterval : sessionDarkTime;
            target.setGroupId(sessionDarkTime);
            target.setStaffId(evaluateInterval);
        }
        SessionState sessionState = new SessionState(sessionId);
        sessionState.setHumanOnly(modifyServicePrevious);
        sessionState.setCategory(target);
        sessionState.setServiceType(menuServicePrevious);
        sessionState.setIndex(30);
        sessionState.setAutoReply(evaluateTime);
        BotProductAdapter.getInstance().sendAck(onSessionListener);
        BotProductAdapter.getInstance().sendSessionState(sessionState);
    }

    public static void showEvaluation(final Activity context, final String sessionId, final BaseCallback callback) {
        BotProductAdapter.getInstance();
        EvaluationSetting setting = SessionData.getSetting(sessionId);
        String serviceId = String.valueOf(SessionPrefs.getSessionKey(sessionId));
        long time = SessionPrefs.getEvaluateTime(serviceId);
        // A stored time of zero skips the timeout check entirely, even without settings. Otherwise
        // the window is introduce minutes: time 1,000,000 ms with introduce 5 ends at 1,300,000
        // ms. A missing setting with a nonzero time counts as timed out.
        if ((setting == null || System.currentTimeMillis() > time + setting.getIntroduce() * 60L * 1000L) && time != 0L) {
            ToastUtil.showToast(R.string.ysf_evaluation_time_out);
            return;
        }
        // Evaluation state 2 blocks a second evaluation.
        if (SessionPrefs.getEvaluationState(sessionId) == 2) {
            ToastUtil.showToast(R.string.ysf_already_evaluation);
            return;
        }
        // When a pending request is registered, it receives an ItemInfo instead of the dialog
        // being shown. Without settings, that item carries only the session id and session key.
        if (ClickDispatcher.getInstance().getPendingRequest() != null) {
            ItemInfo item = new ItemInfo();
            BotProductAdapter.getInstance();
            EvaluationSetting serviceEvaluation = SessionData.getSetting(sessionId);
            item.setText(sessionId);
            item.setOrder(SessionPrefs.getSessionKey(sessionId));
            if (serviceEvaluation != null) {
                item.setChildren(serviceEvaluation.getIcon());
                item.setTitle(serviceEvaluation.getId());
                item.setUrl(serviceEvaluation.getMuteMode());
                item.setLevel(serviceEvaluation.getName());
                item.setPriority(serviceEvaluation.getPosition());
            }
            ClickDispatcher.getInstance().getPendingRequest().onSuccess(item, context);
            return;
        }
        AudioConfig.prepare(context);
        final EvaluateDialog dialog = new EvaluateDialog(context, sessionId);
        // Outside touches do not dismiss the dialog; during submission, closing is also switched
        // off below.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnSubmitListener(new EvaluateDialog.OnSubmitListener() {
            @Override
            public void onSubmit(int weight, List<String> staffIds, String groupName, String token, int mode, long expireTime) {
                // Closing is disabled and the submitting state is shown while the request is in
                // flight; both are restored only on failure.
                dialog.setCloseEnabled(false);
                dialog.setSubmitting(true);
                StaffSession staffSession = new StaffSession();
                staffSession.sessionId = sessionId;
                staffSession.groupName = groupName;
                staffSession.weight = weight;
                staffSession.staffIds = staffIds;
                staffSession.token = token;
                staffSession.mode = mode;
                // Priority is fixed at 1, and every other field comes straight from the dialog's
                // submit arguments.
                staffSession.priority = 1;
                staffSession.expireTime = expireTime;
                BotProductAdapter.getInstance().getSessionCache().submitStaffRequest(staffSession, new BaseCallback<String>() {
                    @Override
                    public void onResult(int code, String result, Throwable t) {
                        // Codes 200 and 415 both close the dialog. Any other code re-enables it
                        // and shows a network error toast, but only while it is still showing.
                        if ((code == 200 || code == 415) && dialog != null) {
                            dialog.cancel();
                        } else if (code != 200 && dialog != null && dialog.isShowing()) {
                            dialog.setCloseEnabled(true);
                            dialog.setSubmitting(false);
                            ToastUtil.showText(context.getString(R.string.ysf_network_error));
                        }
                        // The caller's callback runs for every outcome with the raw code, so
                        // callback must not be null.
                        callback.onResult(code, result, t);
                    }
                });
            }
        });
        dialog.show();
    }

    /**
     * 请求分配客服
     *
     * @return 是否成功提交请求
     * @see #startEvaluate(String, boolean, long, long, int, AckRequest)
     */
    @Deprecated
    public static boolean requestEvaluate(String sessionId, boolean modifyServicePrevious, long evaluateInterval, long sessionDarkTime, int menuServicePrevious) {
        // Same target and state building as startEvaluate, but no listener is registered and the
        // send result is returned directly.
        ServiceTarget target;
        if (evaluateInterval == 0L && sessionDarkTime == 0L) {
            target = null;
        } else {
            target = new ServiceTarget();
            target.type = evaluateInterval == 0L ? 1 : 2;
            target.id = evaluateInterval != 0L ? evaluateInterval : sessionDarkTime;
            target.setGroupId(sessionDarkTime);
            target.setStaffId(evaluateInterval);
        }
        SessionState sessionState = new SessionState(sessionId);
        sessionState.setHumanOnly(modifyServicePrevious);
        sessionState.setCategory(target);
        sessionState.setServiceType(menuServicePrevious);
        sessionState.setIndex(30);
        return BotProductAdapter.getInstance().sendSessionState(sessionState);
    }

    public static void enterQueue(String sessionId, long evaluateInterval, long sessionDarkTime, String sign, boolean force, final ModeValueListener valueListener, final ModeHolderListener customListener) {
        // A null or empty session id falls back to the current session id from SessionHelper.
        sessionId = TextUtils.isEmpty(sessionId) ? SessionHelper.getSessionId() : sessionId;
        BotProductAdapter.getInstance().joinQueue(sessionId, evaluateInterval, sessionDarkTime, sign, force, valueListener, customListener);
    }

    /**
     * 发送设备会话信息，并移除已缓存的会话记录
     */
    public static void sendDeviceSessionInfo(String sessionId) {
        ConvertingCallback info = new ConvertingCallback();
        info.setAppkey(BotProductAdapter.getAppKey());
        info.setDeviceId(SessionPrefs.getDeviceId());
        // The foreign id is set only when a non-empty user id is stored.
        if (!TextUtils.isEmpty(SessionPrefs.getUserId())) {
            info.setForeignId(SessionPrefs.getUserId());
        }
        // The numeric session id comes from the cache's session id map, keyed by the string
        // session id.
        info.setSessionId((Long) BotProductAdapter.getInstance().getSessionCache().getSessionIdMap().get(sessionId));
        SessionHelper.sendCommand(info, sessionId);
        // The cached entry is removed right after sending, whatever the command's outcome, so a
        // later call for the same session finds no cached id.
        BotProductAdapter.getInstance().getSessionCache().getSessionIdMap().remove(sessionId);
    }
}
