/*
 * Implements the mix-push interface as a BaseSessionTask, answering each push request through
 * BaseSessionTask.currentRequest() instead of through the returned AuthCallback, which is always
 * null. Enable or disable calls either reply 200 at once or go to Session.applyEnable. Settings
 * changes edit the object from AudioConfig.getSettings() and are saved by a SaveSettingsTask
 * submitted to TaskDispatcher. The class also reads the notify option and pulls the "payload"
 * extra out of push intents.
 */
package app.im.sdk.mixpush.receiver;

import android.content.Intent;

import com.qiyukf.nimlib.sdk.mixpush.u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f;

import app.im.sdk.AppContext;
import app.im.session.ImSdkState;
import app.im.sdk.api.AppLog;
import app.im.sdk.api.AuthCallback;
import app.im.sdk.api.push.core.DebugLog;
import app.im.sdk.auth.SessionNotifier;
import app.im.sdk.auth.login.core.Relogin;
import app.im.sdk.config.AudioConfig;
import app.im.sdk.config.PushSettings;
import app.im.sdk.config.TaskDispatcher;
import app.im.sdk.config.task.SettingsTask;
import app.im.sdk.config.task.impl.SaveSettingsTask;
import app.im.sdk.handler.BaseHandler;
import app.im.sdk.mixpush.Session;
import app.im.sdk.mixpush.core.PushClient;
import app.rpc.transaction.BaseSessionTask;

public class AbortableCallback
        extends BaseSessionTask
        implements u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f {

    @Override
    public boolean isEnable() {
        return AudioConfig.isMixPushEnabled();
    }

    @Override
    public AuthCallback<Void> 伝毟辨階裋娾恸鷽脼烊若(boolean onOff) {
        // The early reply only happens when switching on while mix push is enabled, so switching
        // off always goes through Session.applyEnable.
        if (onOff && isEnable()) {
            PushClient client = Session.getPushClient();

            // client already alive: answer the current request with 200 directly
            if (client != null && client.isAlive()) {
                SessionNotifier.notifyWakeup();
                BaseSessionTask.currentRequest().setCode(200)
                        .send();
                return null;
            }
        }

        // Switching off, a disabled config, or a missing or dead client all end here, and the
        // pending request is passed along with the flag.
        Session.applyEnable(onOff,
                BaseSessionTask.currentRequest());
        return null;
    }

    @Override
    public AuthCallback<Void> 嵨愔刳膬鮂洩(boolean onOff, String etag, String token) {
        // not logged in: trigger login and answer the current request with code 1
        if (ImSdkState.getStatus() != AppLog.LOGINED
                && !BaseHandler.isAppProcess(AppContext.getContext())) {
            // This branch is taken only when the user is not logged in and this is not the app
            // process.
            Relogin.attempt();
            BaseSessionTask.currentRequest().setCode(1)
                    .send();
            return null;
        }

        // The settings are changed in place, and the task carrying the current request saves them,
        // so this method sends no reply itself.
        PushSettings helper = AudioConfig.getSettings();
        helper.setOpen(onOff);
        helper.setStartTime(etag);
        helper.setStopTime(token);
        SettingsTask task = new SaveSettingsTask(helper);
        task.setRequest(BaseSessionTask.currentRequest());
        TaskDispatcher.getInstance()
                .submit(task);
        return null;
    }

    @Override
    public DebugLog 撎钒() {
        return AudioConfig.getSettings();
    }

    @Override
    public AuthCallback<Void> 玃軁快珙啧鑜牆畢(boolean success) {
        PushSettings helper = AudioConfig.getSettings();
        // The same save path as the time-window update, changing only the notify option.
        helper.setNotifyOption(success);
        SettingsTask task = new SaveSettingsTask(helper);
        task.setRequest(BaseSessionTask.currentRequest());
        TaskDispatcher.getInstance()
                .submit(task);
        return null;
    }

    @Override
    public boolean 釐銝轉衻振譿鮘哸儾冧呥竁() {
        return AudioConfig.getSettings().isNotifyOptionOn();
    }

    @Override
    public boolean 瓈蝿撏珴韠絥凅愙(Intent intent) {
        // A null intent, or an intent missing either extra, returns false.
        return intent != null && intent.hasExtra("nim") && intent.hasExtra("payload");
    }

    @Override
    public boolean 蜘隃罡執叐伍礎犙鐼刞辡螋() {
        PushSettings appHelper = AudioConfig.getSettings();
        // A null settings object counts as not configured instead of throwing.
        return appHelper != null
                && appHelper.isConfigured();
    }

    @Override
    public String 靶驊岠(Intent intent) {
        // Returns null when the intent or its extras are absent, and Bundle.getString also gives
        // null when "payload" is missing.
        if (intent != null && intent.getExtras() != null) {
            return intent.getExtras().getString("payload");
        }
        return null;
    }
}
