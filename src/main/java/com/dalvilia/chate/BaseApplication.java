/*
 * Starts the app's SDKs and storage, tracks which activities are started, and keeps the device
 * OAID for other code to read. onCreate sets the static context and instance, seeds the Room
 * database and prepares the toast, logging, analytics and crypto helpers. initSdk runs separately:
 * it creates the activity list, registers this class for lifecycle callbacks, starts the
 * customer-service and Hawk stores, then calls initServices. initServices builds request
 * parameters from DeviceInfo and user data and fetches the OAID asynchronously. The lifecycle
 * callbacks keep a count of started activities and start an idle timer when it drops to zero.
 */
package com.dalvilia.chate;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Room;

import AppLog.CollectionUtils.FileUtils.MixPushTypes.IconConfig;
import AppLog.Printer.Logger;
import com.hjq.toast.Toaster;
import com.mingyang.common.Call;
import com.mingyang.common.params.BaseParams;
import com.mingyang.jni.curl.utils.CryptographicUtils;
import com.dalvilia.baseutils.common.ParamEncoder;
import com.dalvilia.baseutils.common.TimeFormatter;
import com.dalvilia.chate.activity.SplashActivity;
import com.dalvilia.chate.activity.personal.PersonalInfoStore;
import com.dalvilia.chate.ads.ConnectionHelper;
import com.dalvilia.chate.clipboard.AdIdProvider;
import com.dalvilia.chate.clipboard.AppContextHolder;
import com.dalvilia.chate.db.AppDatabase;
import com.dalvilia.chate.db.ChatTypeRepository;
import com.dalvilia.chate.db.entity.ChatType;
import com.dalvilia.chate.manager.bean.UserBizInfo;
import com.dalvilia.chate.network.bean.PersonalInfo;
import com.dalvilia.chate.service.UnicornRequestEvent;
import com.dalvilia.chate.utils.AdUtils;
import com.dalvilia.chate.utils.FileUtil;
import com.dalvilia.chate.utils.GlideImageLoader;
import com.dalvilia.chate.utils.GsonUtils;
import com.dalvilia.chate.utils.HookUtil;
import com.dalvilia.chate.utils.StringUtil;
import com.dalvilia.chate.utils.Utils;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.HawkBuilder;
import com.orhanobut.hawk.LogLevel;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.api.event.EventProcessFactory;
import com.qiyukf.unicorn.api.event.SDKEvents;
import com.qiyukf.unicorn.api.event.UnicornEventBase;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BaseApplication extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * Set through setNeedsRefresh; the next activity start consumes it with one ad id refresh and
     * clears it.
     */
    private boolean needsRefresh = false;
    /**
     * Set true only by IdleTimerTask, once the idle delay has passed with no activity started.
     */
    private boolean isIdle = false;
    /**
     * Goes up in onActivityStarted and down in onActivityStopped, so zero means no activity is
     * visible.
     */
    private int startedActivityCount = 0;
    private static  BaseApplication instance;
    /**
     * Set to null after cancel because a cancelled Timer cannot schedule again, and
     * onActivityStopped then makes a new one.
     */
    private Timer idleTimer = new Timer();
    /**
     * Created in initSdk before callbacks are registered, so the callbacks that read it never see
     * null.
     */
    private List<Activity> activityStack;
    public static Context context;

    /**
     * Null while SplashActivity is the last activity started.
     */
    public static Activity currentActivity;

    CryptographicUtils cryptographicUtils;

    /**
     * Returns options whose event factory logs every event type and only builds a
     * UnicornRequestEvent for type 5, returning null for any other type.
     */
    private YSFOptions buildUnicornOptions() {
        YSFOptions res = new YSFOptions();
        IconConfig mIconConfig = new IconConfig();
        res.儈砿辚科圶胎齸狭 = mIconConfig;
        (res.sdkEvents = new SDKEvents()).eventProcessFactory = new EventProcessFactory() {
            @Override
            public UnicornEventBase eventOf(int eventType) {
                Logger.log("eventType = " + eventType);
                if (eventType == 5) {
                    return new UnicornRequestEvent(BaseApplication.getInstance());
                }
                return null;
            }
        };
        return res;
    }



    /**
     * Opens a separate Room instance on "app.db" only to read the schema version, and closes it in
     * finally even if opening fails; context must already be set by onCreate.
     */
    public static int getDatabaseVersion() {
        AppDatabase db = Room.databaseBuilder(context, AppDatabase.class, "app.db").build();
        try {
            return db.getOpenHelper().getWritableDatabase().getVersion();
        } finally {
            db.close();
        }
    }

    private static String oaid;

    /**
     * Returns the value it stores, so a caller can assign and use it in one expression.
     */
    static String setOaid(String pOaid) {
        oaid = pOaid;
        return oaid;
    }

    /**
     * Appends a timestamped entry holding the current OAID to the list saved under TITLE_KEY, then
     * writes the whole list back.
     */
    private void recordPersonalInfo() {
        List<PersonalInfo> personalInfoList = PersonalInfoStore.getInstance().findByTitle(PersonalInfoStore.TITLE_KEY);
        PersonalInfo personalInfo = new PersonalInfo();
        // The seconds value is passed as a string because TimeFormatter takes the epoch as text.
        personalInfo.time = TimeFormatter.format(System.currentTimeMillis() / 1000 + "", "yyyy年MM月dd日  HH:mm:ss");
        personalInfo.content = oaid;
        personalInfo.timestamp = System.currentTimeMillis() + "";
        personalInfoList.add(personalInfo);
        PersonalInfoStore.getInstance().put(PersonalInfoStore.TITLE_KEY, personalInfoList);

        // Long ids are encoded so the stored value stays short
        if (!StringUtil.isEmpty(oaid)) {
            // For example, an id of 64 characters is stored encoded, while one of 36 characters is
            // kept as it is; an empty id leaves processedOaid unchanged.
            if (oaid.length() > 50) {
                processedOaid = ParamEncoder.encode(oaid);
            } else {
                processedOaid = oaid;
            }
        }


    }

    private static String processedOaid;

    public static String getProcessedOaid() {
        return processedOaid;
    }

    public static String getOaid() {
        return oaid;
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    /**
     * Room is set up first, then the seeding runs through AppContextHolder.execute.
     */
    private void initDatabase() {
        AppDatabase.initDatabase(this);
        AppContextHolder.execute(new Runnable() {
            @Override
            public void run() {
                final long time = System.currentTimeMillis();

                // Seed the chat types from the bundled data file on first run
                if (ChatTypeRepository.getInstance().count() <= 0) {
                    final String chatTypes = FileUtil.readJson(getApplicationContext(), "chat_type.data");
                    final List<ChatType> chatList = GsonUtils.jsonToList(chatTypes, ChatType.class);
                    for (ChatType c : chatList) {
                        ChatTypeRepository.getInstance().insert(c);
                    }

                }
            }
        });
    }



    // Marks the app as idle once the delay after leaving the foreground has passed
    class IdleTimerTask extends TimerTask {
        @Override
        public void run() {
            isIdle = true;
        }
    };

    /**
     * Same value as getOaid, read from inside the class by the OAID callback.
     */
    static String getRawOaid() {
        return oaid;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Exceptions are printed and ignored so a failing hook does not stop
        // super.attachBaseContext from running.
        try {
            HookUtil.attachContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.attachBaseContext(base);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The contains check keeps an activity that stops and starts again from being listed
        // twice.
        if (!activityStack.contains(activity)) {
            activityStack.add(activity);
        }
        startedActivityCount++;
        // Starting any activity before the idle delay ends cancels the pending task, so isIdle
        // stays false.
        if (idleTimer != null) {
            idleTimer.cancel();
            idleTimer = null;
        }

        // Classes are compared by simple name, so the splash screen never becomes currentActivity.
        if (!activity.getClass().getSimpleName().equals(SplashActivity.class.getSimpleName())) {
            currentActivity = activity;
        } else {
            currentActivity = null;
        }

        if (needsRefresh) {
            AdIdProvider.getInstance(getApplicationContext()).refresh();
            needsRefresh = false;
        }

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivityCount--;
        // Only the last stop starts the timer; for example, moving from one activity to another
        // starts the new one first, so the count goes 1 to 2 to 1 and never reaches zero.
        if (startedActivityCount == 0) {
            if (idleTimer == null) {
                idleTimer = new Timer();
            }
            idleTimer.schedule(new IdleTimerTask(), AdIdProvider.getInstance(this).getIdleDelay());
            // Cleared after scheduling so the app counts as not idle until the delay from
            // AdIdProvider has passed.
            isIdle = false;
        }

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Removal keeps restartApp from finishing activities that are already destroyed.
        activityStack.remove(activity);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first because later setup code and other classes read the static context and
        // instance.
        context = this;
        instance = this;

        Toaster.init(this);
        initDatabase();
        Toaster.setDebugMode(false);
        Logger.init(false,"KLog");
        // The channel is cached here and read again as the request channel in initServices.
        AppConstants.cachedValueD = Utils.getAppChannel();
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", Utils.getAppChannel());
        ConnectionHelper.INSTANCE.init(this);

        cryptographicUtils = new CryptographicUtils();
        cryptographicUtils.initAppinfo("1", "baidu", "1", "", this);

    }

    /**
     * DeviceInfo collects its data first because every device field below is read from it.
     */
    public void initServices() {
        DeviceInfo.getInstance().collectDeviceInfo();
        final BaseParams baseParams = new BaseParams();
        baseParams.setAppKey(DeviceInfo.getInstance().placeholder);
        baseParams.setChannel(AppConstants.cachedValueD);

        baseParams.setUserId(UserBizInfo.instance().userid);
        baseParams.setSid(UserBizInfo.instance().sid);
        baseParams.setDeviceId(DeviceInfo.getInstance().deviceId);
        baseParams.setPlatform(DeviceInfo.getInstance().platform);
        baseParams.setLanguage(DeviceInfo.getInstance().language);
        baseParams.setAppVersion(DeviceInfo.getInstance().appVersion);
        baseParams.setDeviceSummary(DeviceInfo.getInstance().deviceSummary);
        baseParams.setNetwork("wifi");
        baseParams.setProduct("aichate");
        baseParams.setUserAgent(DeviceInfo.getInstance().userAgent);
        baseParams.setExtraA("");
        baseParams.setExtraB("");
        baseParams.setExtraC("");
        try {
            // The track id is looked up only while the cache is empty, and a failure is logged and
            // leaves the track id unset on the parameters.
            if (StringUtil.isEmpty(AppConstants.cachedValueA)) AppConstants.cachedValueA = AdUtils.getTrackId(BaseApplication.getInstance(), "com.dalvilia.chate");
            baseParams.setTrackId(AppConstants.cachedValueA);
        } catch (Exception pE) {
            Logger.log(pE.getMessage());
        }
        baseParams.setSecretKey(AdIdProvider.getInstance(BaseApplication.getInstance()).getAdId());
        Call.getInstance().request("aichate", baseParams);
        // The OAID arrives later through the callback; it is stored and mirrored into
        // cachedValueB, and an entry is recorded only when it is not empty.
        Call.getInstance().fetchOaid(this, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String pS) {
                BaseApplication.setOaid(pS);
                AppConstants.cachedValueB = BaseApplication.getRawOaid();
                Logger.log("oaid:: " + pS);
                if (!StringUtil.isEmpty(pS)) {
                    recordPersonalInfo();
                }
            }
        });

        baseParams.setAndroidId(Utils.getAndroidId());
        baseParams.setEncodedAndroidId(ParamEncoder.encode(Utils.getAndroidId()));

    }

    public void setNeedsRefresh(boolean needsRefresh) {
        this.needsRefresh = needsRefresh;
    }

    public void initSdk() {
        Logger.log("initSDK");
        HookUtil.initProvider(this);
        // Must run before registerActivityLifecycleCallbacks, since onActivityStarted and
        // onActivityDestroyed use the list straight away.
        activityStack = new ArrayList<>();
        registerActivityLifecycleCallbacks(this);
        Utils.setRefreshHeaderAndFooter();
        Utils.UMInit(context);
        Unicorn.init(this, "YOUR_QIYU_APP_KEY", buildUnicornOptions(), new GlideImageLoader(this));
        // Hawk is built before initServices runs.
        Hawk.init(this)
                .setEncryptionMethod(HawkBuilder.EncryptionMethod.MEDIUM)
                .setStorage(HawkBuilder.newSharedPrefStorage(this))
                .setLogLevel(LogLevel.NONE)
                .build();
        Logger.log("Hawk.isBuilt() = " + Hawk.isBuilt());
        initServices();
    }

    /**
     * Finishes each tracked activity, starts SplashActivity in a new task and then ends the
     * process; any exception is only printed.
     */
    public void restartApp() {
        try {
            if (activityStack != null && activityStack.size() > 0) {
                for (Activity activity: activityStack) {
                    activity.finishAffinity();
                    activity.finish();
                }
            }
            activityStack.clear();
            Intent intent = new Intent(this, SplashActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is required because the start comes from the Application
            // context and not from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.startActivity(intent);
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True while at least one activity is between onStart and onStop.
     */
    public boolean hasStartedActivities() {
        return startedActivityCount > 0;
    }



}
