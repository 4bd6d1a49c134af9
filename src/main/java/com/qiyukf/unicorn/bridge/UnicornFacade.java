/*
 * Static facade over one shared BotProductAdapter kept in sInstance, which the two init methods
 * set and every other method checks before acting. Some methods test only that sInstance is
 * non-null, while others use isInitialized, which also requires BotProductAdapter.isActive(). Many
 * operations wrap their work in TaskRunner.execute, so the readiness check runs when the task
 * runs, not when the caller returns. Init must come first; before it, methods log an error, return
 * null, false or 0, or do nothing.
 */
package com.qiyukf.unicorn.bridge;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.u648eu9492;

import com.qiyukf.nimlib.sdk.msg.model.Message2;
import com.qiyukf.unicorn.BotProductAdapter;
import com.qiyukf.unicorn.EvaluateDialog;
import com.qiyukf.unicorn.notify.message.SessionListener;
import com.qiyukf.unicorn.bridge.support.SupportRegistry;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.cache.SessionHelper;
import com.qiyukf.unicorn.files.ToastUtil;
import com.qiyukf.unicorn.files.TaskRunner;
import com.qiyukf.unicorn.files.media.StorageOptions;
import com.qiyukf.unicorn.files.media.StorageHelper;
import com.qiyukf.unicorn.online.OnlineStatus;
import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity;
import com.qiyukf.unicorn.servicemessage.ServiceMessageFragment;

import app.im.session.SdkState.DbHelper;
import com.qiyukf.unicorn.chattheme.Shop;
import app.im.session.data.cache.disk.CacheManager;
import app.im.session.sdk.FileUtils;
import app.im.session.callback.AudioConfig;
import app.im.session.sdk.msg.MessageService;
import lib.client.core.msg.model.types.SessionType;
import im.sdk.common.log.impl.Logger;

public class UnicornFacade {

    /**
     * Log tag used by every Logger call in this class.
     */
    private static final String TAG = "Unicorn";

    /**
     * Null means not initialized; each init call overwrites it, even with null when the adapter
     * returns none.
     */
    private static BotProductAdapter sInstance;

    /**
     * Stores whatever BotProductAdapter.initSdkOnce returns; if the YSF module is disabled, this
     * reports success even when sInstance stays null.
     */
    public static boolean initSdkOnce(Context context, String key, YSFOptions appInfo, @u648eu9492 ClientOptions options) {
        sInstance = BotProductAdapter.initSdkOnce(context, key, appInfo, options);
        // succeeds when the YSF module is disabled or an instance was created
        return !Shop.isYsfEnable() || sInstance != null;
    }

    /**
     * Same success rule as initSdkOnce, but the instance comes from
     * BotProductAdapter.startServiceActivity.
     */
    public static boolean initSdk(Context context, String key, YSFOptions appInfo, @u648eu9492 ClientOptions options) {
        sInstance = BotProductAdapter.startServiceActivity(context, key, appInfo, options);
        return !Shop.isYsfEnable() || sInstance != null;
    }

    /**
     * Background cleanup that runs only if initialized when the task executes; any Throwable from
     * the cache check or clearing the file-type directory is logged and swallowed.
     */
    public static void initSdkWithContext() {
        TaskRunner.execute(() -> {
            if (isInitialized()) {
                try {
                    CacheManager.getInstance().isReady();
                    StorageHelper.clearDirectory(StorageOptions.TYPE_FILE);
                } catch (Throwable throwable) {
                    Logger.exception(TAG, "clear cache error", throwable);
                }
            }
        });
    }

    /**
     * Calls ensureLoaded before applying the same rule as the init methods, so with YSF disabled
     * it returns true even before any init.
     */
    public static boolean isReady() {
        BotProductAdapter.ensureLoaded();
        return !Shop.isYsfEnable() || sInstance != null;
    }

    /**
     * Stricter than a null check because the adapter must also be active.
     */
    public static boolean isInitialized() {
        return sInstance != null && BotProductAdapter.isActive();
    }

    /**
     * The caller gets no result; failure shows up only as a toast and an error log when the task
     * runs.
     */
    public static void startServiceActivity(Context context, String captionText, Call auxLoader) {
        TaskRunner.execute(() -> {
            if (sInstance != null) {
                ServiceMessageActivity.start(context, captionText, auxLoader);
            } else {
                ToastUtil.showText("init error please init first.");
                Logger.error(TAG, "QIYU is not init, please init first.");
            }
        });
    }

    @Deprecated
    public static ServiceMessageFragment getSessionView(String textId, Call resId) {
        return createSessionView(textId, resId, null);
    }

    /**
     * Returns null when not initialized, so callers must handle null; parent may be null, as the
     * deprecated overload passes.
     */
    public static ServiceMessageFragment createSessionView(String textId, Call resId, ViewGroup parent) {
        if (sInstance != null) {
            ServiceMessageFragment serviceMessageFragment = new ServiceMessageFragment();
            serviceMessageFragment.configureSession(textId, resId, parent);
            return serviceMessageFragment;
        }
        Logger.error(TAG, "QIYU is not init, please init first.");
        return null;
    }

    /**
     * The && short-circuit means sInstance.getSessionView is called only once the instance is
     * known to exist and be active.
     */
    public static boolean isSessionAvailable(TextHolder textHolder, AudioConfig<Void> callback) {
        return isInitialized() && sInstance.getSessionView(textHolder, callback);
    }

    public static boolean checkSessionDefault(TextHolder textHolder) {
        return isSessionAvailable(textHolder, null);
    }

    /**
     * Yields 0 when there is no evaluate dialog, otherwise the dialog's count.
     */
    public static int getUnreadCount() {
        EvaluateDialog dialog = BotProductAdapter.getEvaluateDialog();
        return dialog != null ? dialog.getCount() : 0;
    }

    /**
     * Returns null unless initialized and the database helper is available; otherwise looks up the
     * service for the current session id with SessionType.Ysf.
     */
    public static Message2 getMessageService() {
        return isInitialized() && DbHelper.getInstance().isAvailable()
                ? FileUtils.getInstance(MessageService.class).getMessageService(SessionHelper.getSessionId(), SessionType.Ysf)
                : null;
    }

    /**
     * Runs the default session check in the background and discards its boolean result.
     */
    public static void refreshSession() {
        TaskRunner.execute(() -> {
            checkSessionDefault(null);
        });
    }

    /**
     * Ignored when not initialized, so a listener passed before init is dropped rather than
     * queued.
     */
    public static void registerListener(SessionListener auxLoader) {
        if (isInitialized()) {
            BotProductAdapter.getListeners().addListener(auxLoader);
        }
    }

    public static void unregisterListener(SessionListener auxLoader) {
        if (isInitialized()) {
            BotProductAdapter.getListeners().removeListener(auxLoader);
        }
    }

    /**
     * Status is forwarded only if an evaluate dialog exists when the task runs.
     */
    public static void dispatchEvent(StatusCallback callback, boolean available) {
        TaskRunner.execute(() -> {
            EvaluateDialog evaluateDialog = BotProductAdapter.getEvaluateDialog();
            if (evaluateDialog != null) {
                evaluateDialog.onStatusChanged(callback, available);
            }
        });
    }

    public static void deleteSession(YSFOptions appInfo) {
        TaskRunner.execute(() -> {
            if (isInitialized()) {
                sInstance.deleteSession(appInfo);
            }
        });
    }

    /**
     * Applies receiptNo to the current session id from SessionHelper.
     */
    public static void updateMessageTime(long receiptNo) {
        TaskRunner.execute(() -> {
            if (isInitialized()) {
                sInstance.updateSession(SessionHelper.getSessionId(), receiptNo);
            }
        });
    }

    /**
     * Synchronous and checks only for a non-null instance, unlike sendSafely, which runs later and
     * requires isInitialized.
     */
    public static void sendMessage(String preText, String options) {
        if (sInstance != null) {
            BotProductAdapter.dispatchMessage(preText, options);
        } else {
            Logger.error(TAG, "QIYU is not init, please init first.");
        }
    }

    public static void sendSafely(String preText, String options) {
        TaskRunner.execute(() -> {
            if (isInitialized()) {
                sInstance.sendMessage(preText, options);
            }
        });
    }

    /**
     * The online status is set only when initialized, but FileUtils.notifyEvent fires either way.
     */
    public static void setOnline(boolean available) {
        TaskRunner.execute(() -> {
            if (isInitialized()) {
                OnlineStatus.setStatus(available);
            }
            FileUtils.notifyEvent(available);
        });
    }

    public static void notifyEvent() {
        if (sInstance != null) {
            BotProductAdapter.flush();
        }
    }

    /**
     * Releases the adapter synchronously without resetting sInstance to null.
     */
    public static void stopService() {
        if (isInitialized()) {
            sInstance.release();
        }
    }

    /**
     * Passes a null text holder with the given callback and discards the boolean result.
     */
    public static void requestSession(AudioConfig<Void> session) {
        TaskRunner.execute(() -> {
            isSessionAvailable(null, session);
        });
    }

    @Deprecated
    public static void setLegacyConfig(LegacyConfig config) {
        SupportRegistry.setLegacyConfig(config);
    }

    /**
     * Returns true regardless of any init state.
     */
    @Deprecated
    public static boolean isEnabled() {
        return true;
    }
}
