/*
 * Holds the IM SDK start-up settings as public fields with built-in defaults, and moves them
 * between three forms: this object, a flat JSONObject keyed by fixed "KEY_..." strings, and
 * SdkOptionsData. fromJson and toJson are mirror images, and nested settings are handed to their
 * own types' parse and serialize methods. toData and fromData copy fields one by one, except
 * databaseEncryptKey and useNtServer. A new field must be added to all four methods and the key
 * string reused exactly, or it will silently fall back to its default on one of the paths.
 */
package app.im.session;

import androidx.annotation.Nullable;

import com.qiyukf.nimlib.sdk.msg.model.CaptureDeviceInfoConfig;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.ui.model.ServerConfig;
import app.media.upload.file.SendMessageTimeoutConfig;

/**
 * Serializable, so Java serialization of an instance also writes out every object held in its
 * reference fields, such as serverConfig, mixPushConfig, captureDeviceInfoConfig and
 * sendMessageTimeoutConfig.
 */
public final class SdkOptions implements Serializable {
    /**
     * app key
     */
    public String appKey;

    /**
     * 是否从assets目录下的服务器地址配置文件获取地址，默认false
     */
    public boolean useAssetServerAddressConfig = false;

    /**
     * sdk存储根目录
     */
    public String sdkStorageRootPath;

    /**
     * 数据库加密密钥，默认为null
     */
    public String databaseEncryptKey;

    /**
     * 是否预加载附件，默认true
     */
    public boolean preloadAttach = true;

    /**
     * 缩略图的大小，默认350
     */
    public int thumbnailSize = 350;

    /**
     * 是否开启会话已读回执，默认false
     */
    public boolean sessionReadAck = false;

    /**
     * 是否提升SDK进程的优先级，默认开启
     */
    public boolean improveSdkProcessPriority = true;

    /**
     * 第三方推送配置
     */
    public com.qiyukf.nimlib.sdk.mixpush.u5a61u9509u7aa6 mixPushConfig;
    /**
     * IM服务器配置
     */
    public ServerConfig serverConfig;

    /**
     * 是否预加载服务器地址，默认true
     */
    public boolean preLoadServers = true;


    /**
     * 群组通知消息是否计入未读数，默认false
     */
    public boolean teamNotificationMessageMarkUnread = false;

    /**
     * 是否使用xlog，默认为false
     */
    public boolean useXLog = false;

    /**
     * 是否支持gif动图缩略图，默认false
     */
    public boolean animatedImageThumbnailEnabled = false;

    /**
     * 是否异步初始化SDK，默认false
     */
    public boolean asyncInitSdk = false;

    /**
     * 是否是极简版IM，默认为false
     */
    public boolean reducedIm = false;

    /**
     * 是否检测Manifest的配置，默认false
     */
    public boolean checkManifestConfig = false;

    /**
     * 是否开启逐级重连策略，默认为开启
     */
    public boolean enableBackOffReconnectStrategy = true;

    /**
     * 是否开启LBS优化策略，默认为开启
     */
    public boolean enableLbsOptimize = true;

    /**
     * 是否开启群消息的ACK的发送上报，默认false
     */
    public boolean enableTeamMsgAck = false;

    /**
     * 是否将撤回消息计入未读消息数，默认为false
     */
    public boolean shouldConsiderRevokedMessageUnreadCount = false;

    /**
     * 是否使用NT服务器，默认开启
     */
    public boolean useNtServer = true;

    /**
     * 登录自定义标签
     */
    public String url;

    /**
     * 是否禁用唤醒功能，默认为false
     */
    public boolean disableAwake = false;

    /**
     * 获取服务器时间的间隔，默认为2000
     */
    public long fetchServerTimeInterval = 2000;

    /**
     * 是否上报IM相关的日志，默认false
     */
    public boolean reportImLog = false;

    /**
     * 自定义的推送内容类型，默认为空
     */
    public String customPushContentType = "";


    /**
     * 是否通知置顶会话，默认false
     */
    public boolean notifyStickTopSession = false;

    /**
     * 是否开启前台服务
     */
    public boolean enableForegroundService = false;

    /**
     * 拉取CDN数据的间隔，默认3000
     */

    public int cdnRequestDataInterval = 3000;

    /**
     * 是否进行sqlCipher回退数据库版本保护，默认false
     */
    public boolean rollbackSqlCipher = false;

    /**
     * 等待核心进程启动的超时时间，默认-1
     */
    public int coreProcessStartTimeout = -1;

    /**
     * 是否在开始时清空时间标记，默认为false
     */
    public boolean clearTimeTagAtBeginning = false;

    /**
     * 是否开启数据库备份，默认为false
     */
    public boolean enableDatabaseBackup = false;

    /**
     * Starts with all three flags true; fromJson replaces this object with whatever the config
     * type's static parse method returns for the nested "KEY_CAPTURE_DEVICE_INFO_CONFIG" object,
     * so this initial value survives only on instances built directly or through fromData.
     */
    public CaptureDeviceInfoConfig captureDeviceInfoConfig = new CaptureDeviceInfoConfig(true, true, true);

    /**
     * The field starts as false, but fromJson falls back to true when "KEY_OPEN_LOG" is absent, so
     * an instance parsed from a JSON object without that key has logging on while new SdkOptions()
     * has it off.
     */
    public boolean openLog = false;

    /**
     * 发送时消息超时时间设置
     */
    public SendMessageTimeoutConfig sendMessageTimeoutConfig;

    /**
     * Has no initializer and no comment of its own, so it stays null unless it is set directly or
     * arrives through fromJson or fromData.
     */
    public String flutterSdkVersion;
    

    /**
     * Returns null only for a null argument; any non-null object, even an empty one, gives a full
     * instance with every field set from its key or fallback.
     */
    @Nullable
    public static SdkOptions fromJson(JSONObject jsonObject) {
        // A null input yields null rather than DEFAULT, so callers must handle a null result.
        if (jsonObject == null) {
            return null;
        }
        // Every field is assigned below, so the field initializers only matter when a fallback
        // argument matches them; the fallbacks repeat the defaults except for openLog.
        SdkOptions options = new SdkOptions();
        // optString with a null fallback gives null for a missing key, which matches the field
        // default and what toJson produces, since putOpt leaves out null values.
        options.appKey = jsonObject.optString("KEY_APP_KEY", null);
        options.useAssetServerAddressConfig = jsonObject.optBoolean("KEY_USE_ASSET_SERVER_ADDRESS_CONFIG", false);
        options.sdkStorageRootPath = jsonObject.optString("KEY_SDK_STORAGE_ROOT_PATH", null);
        options.databaseEncryptKey = jsonObject.optString("KEY_DATABASE_ENCRYPT_KEY", null);
        options.preloadAttach = jsonObject.optBoolean("KEY_PRELOAD_ATTACH", true);
        // optInt coerces numeric values, so {"KEY_THUMBNAIL_SIZE": "200"} gives 200, while a
        // missing or non-numeric value gives 350.
        options.thumbnailSize = jsonObject.optInt("KEY_THUMBNAIL_SIZE", 350);
        options.sessionReadAck = jsonObject.optBoolean("KEY_SESSION_READ_ACK", false);
        options.improveSdkProcessPriority = jsonObject.optBoolean("KEY_IMPROVE_S_D_K_PROCESS_PRIORITY", true);
        // The nested object is passed through even when absent (optJSONObject then returns null),
        // so ServerConfig.fromJson decides what a missing server config becomes.
        options.serverConfig = ServerConfig.fromJson(jsonObject.optJSONObject("KEY_SERVER_CONFIG"));
        options.preLoadServers = jsonObject.optBoolean("KEY_PRE_LOAD_SERVERS", true);
        options.teamNotificationMessageMarkUnread = jsonObject.optBoolean("KEY_TEAM_NOTIFICATION_MESSAGE_MARK_UNREAD", false);
        options.useXLog = jsonObject.optBoolean("KEY_USE_X_LOG", false);
        options.animatedImageThumbnailEnabled = jsonObject.optBoolean("KEY_ANIMATED_IMAGE_THUMBNAIL_ENABLED", false);
        options.asyncInitSdk = jsonObject.optBoolean("KEY_ASYNC_INIT_S_D_K", false);
        options.reducedIm = jsonObject.optBoolean("KEY_REDUCED_I_M", false);
        options.checkManifestConfig = jsonObject.optBoolean("KEY_CHECK_MANIFEST_CONFIG", false);
        // Parsed by the push config type's own static method from the nested object under
        // "KEY_MIX_PUSH_CONFIG"; toJson writes it back through that type's instance method, so
        // both methods must keep the same format.
        options.mixPushConfig = com.qiyukf.nimlib.sdk.mixpush.u5a61u9509u7aa6.溌錌婳儷藔堫滷鯺钠繰霐冔(jsonObject.optJSONObject("KEY_MIX_PUSH_CONFIG"));
        options.enableBackOffReconnectStrategy = jsonObject.optBoolean("KEY_ENABLE_BACK_OFF_RECONNECT_STRATEGY", true);
        options.enableLbsOptimize = jsonObject.optBoolean("KEY_ENABLE_L_B_S_OPTIMIZE", true);
        options.enableTeamMsgAck = jsonObject.optBoolean("KEY_ENABLE_TEAM_MSG_ACK", false);
        options.shouldConsiderRevokedMessageUnreadCount = jsonObject.optBoolean("KEY_SHOULD_CONSIDER_REVOKED_MESSAGE_UNREAD_COUNT", false);
        options.useNtServer = jsonObject.optBoolean("KEY_USE_NT_SERVER", true);
        // The url field is stored under "KEY_LOGIN_CUSTOM_TAG" rather than a key named after the
        // field; both this line and toJson use this key, and renaming it would drop stored values
        // back to null.
        options.url = jsonObject.optString("KEY_LOGIN_CUSTOM_TAG", null);
        options.disableAwake = jsonObject.optBoolean("KEY_DISABLE_AWAKE", false);
        // Read with optLong to match the long field; a stored 5000 comes back as 5000L, and a
        // missing key gives 2000L.
        options.fetchServerTimeInterval = jsonObject.optLong("KEY_FETCH_SERVER_TIME_INTERVAL", 2000L);
        options.reportImLog = jsonObject.optBoolean("KEY_REPORT_IM_LOG", false);
        options.customPushContentType = jsonObject.optString("KEY_CUSTOM_PUSH_CONTENT_TYPE", "");
        options.notifyStickTopSession = jsonObject.optBoolean("KEY_NOTIFY_STICK_TOP_SESSION", false);
        options.enableForegroundService = jsonObject.optBoolean("KEY_ENABLE_FOREGROUND_SERVICE", false);
        options.cdnRequestDataInterval = jsonObject.optInt("KEY_CDN_REQUEST_DATA_INTERVAL", 3000);
        options.rollbackSqlCipher = jsonObject.optBoolean("KEY_ROLLBACK_S_Q_L_CIPHER", false);
        // The fallback of -1 matches the field default, so a stored -1 and a missing key give the
        // same result.
        options.coreProcessStartTimeout = jsonObject.optInt("KEY_CORE_PROCESS_START_TIMEOUT", -1);
        options.clearTimeTagAtBeginning = jsonObject.optBoolean("KEY_CLEAR_TIME_TAG_AT_BEGINNING", false);
        options.enableDatabaseBackup = jsonObject.optBoolean("KEY_ENABLE_DATABASE_BACKUP", false);
        options.captureDeviceInfoConfig = CaptureDeviceInfoConfig.溌錌婳儷藔堫滷鯺钠繰霐冔(jsonObject.optJSONObject("KEY_CAPTURE_DEVICE_INFO_CONFIG"));
        // The key name "KEY_SECOND_TIMEOUT_FOR_SEND_MESSAGE" differs from the field name but
        // matches toJson, so the two must change together.
        options.sendMessageTimeoutConfig = SendMessageTimeoutConfig.fromJson(jsonObject.optJSONObject("KEY_SECOND_TIMEOUT_FOR_SEND_MESSAGE"));
        // Unlike the other string fields, this call has no fallback, so org.json returns an empty
        // string rather than null when the key is missing, and a round trip turns a null version
        // into an empty string.
        options.flutterSdkVersion = jsonObject.optString("KEY_FLUTTER_SDK_VERSION");
        options.openLog = jsonObject.optBoolean("KEY_OPEN_LOG", true);

        // All fields have been assigned at this point, so the result does not depend on the order
        // of keys in the input.
        return options;
    }

    /**
     * 转换为数据对象（不含databaseEncryptKey和useNtServer）
     */
    @Nullable
    public static app.media.upload.file.SdkOptionsData toData(SdkOptions sdkOptions) {
        // A null source maps to null, and fromData follows the same rule, so the two can be
        // chained without an extra check.
        if (sdkOptions == null) {
            return null;
        }
        // Each assignment below copies the field's value; for object fields that is the reference,
        // so the returned data shares its serverConfig, mixPushConfig, captureDeviceInfoConfig and
        // sendMessageTimeoutConfig with this instance, and changing one changes both.
        app.media.upload.file.SdkOptionsData data = new app.media.upload.file.SdkOptionsData();
        data.appKey = sdkOptions.appKey;
        data.useAssetServerAddressConfig = sdkOptions.useAssetServerAddressConfig;
        data.sdkStorageRootPath = sdkOptions.sdkStorageRootPath;
        data.preloadAttach = sdkOptions.preloadAttach;
        data.thumbnailSize = sdkOptions.thumbnailSize;
        data.sessionReadAck = sdkOptions.sessionReadAck;
        data.improveSdkProcessPriority = sdkOptions.improveSdkProcessPriority;
        data.serverConfig = sdkOptions.serverConfig;
        data.preLoadServers = sdkOptions.preLoadServers;
        data.teamNotificationMessageMarkUnread = sdkOptions.teamNotificationMessageMarkUnread;
        data.useXLog = sdkOptions.useXLog;
        data.animatedImageThumbnailEnabled = sdkOptions.animatedImageThumbnailEnabled;
        data.asyncInitSdk = sdkOptions.asyncInitSdk;
        data.reducedIm = sdkOptions.reducedIm;
        data.checkManifestConfig = sdkOptions.checkManifestConfig;
        data.mixPushConfig = sdkOptions.mixPushConfig;
        data.enableBackOffReconnectStrategy = sdkOptions.enableBackOffReconnectStrategy;
        data.enableLbsOptimize = sdkOptions.enableLbsOptimize;
        data.enableTeamMsgAck = sdkOptions.enableTeamMsgAck;
        data.shouldConsiderRevokedMessageUnreadCount = sdkOptions.shouldConsiderRevokedMessageUnreadCount;
        data.url = sdkOptions.url;
        data.disableAwake = sdkOptions.disableAwake;
        data.fetchServerTimeInterval = sdkOptions.fetchServerTimeInterval;
        data.reportImLog = sdkOptions.reportImLog;
        data.customPushContentType = sdkOptions.customPushContentType;
        data.notifyStickTopSession = sdkOptions.notifyStickTopSession;
        data.enableForegroundService = sdkOptions.enableForegroundService;
        data.cdnRequestDataInterval = sdkOptions.cdnRequestDataInterval;
        data.rollbackSqlCipher = sdkOptions.rollbackSqlCipher;
        data.coreProcessStartTimeout = sdkOptions.coreProcessStartTimeout;
        data.clearTimeTagAtBeginning = sdkOptions.clearTimeTagAtBeginning;
        data.enableDatabaseBackup = sdkOptions.enableDatabaseBackup;
        data.captureDeviceInfoConfig = sdkOptions.captureDeviceInfoConfig;
        data.sendMessageTimeoutConfig = sdkOptions.sendMessageTimeoutConfig;
        data.flutterSdkVersion = sdkOptions.flutterSdkVersion;
        data.openLog = sdkOptions.openLog;
        return data;
    }

    /**
     * Reverse of toData; because SdkOptionsData carries no databaseEncryptKey or useNtServer here,
     * the result keeps the field defaults for those two: databaseEncryptKey null and useNtServer
     * true.
     */
    @Nullable
    public static SdkOptions fromData(app.media.upload.file.SdkOptionsData sdkOptions) {
        if (sdkOptions == null) {
            return null;
        }
        // Although named data, this is the new SdkOptions being filled, and the parameter named
        // sdkOptions is the SdkOptionsData source.
        SdkOptions data = new SdkOptions();
        data.appKey = sdkOptions.appKey;
        data.useAssetServerAddressConfig = sdkOptions.useAssetServerAddressConfig;
        data.sdkStorageRootPath = sdkOptions.sdkStorageRootPath;
        data.preloadAttach = sdkOptions.preloadAttach;
        data.thumbnailSize = sdkOptions.thumbnailSize;
        data.sessionReadAck = sdkOptions.sessionReadAck;
        data.improveSdkProcessPriority = sdkOptions.improveSdkProcessPriority;
        // The nested config objects are shared by reference with the source rather than rebuilt,
        // as in toData.
        data.serverConfig = sdkOptions.serverConfig;
        data.preLoadServers = sdkOptions.preLoadServers;
        data.teamNotificationMessageMarkUnread = sdkOptions.teamNotificationMessageMarkUnread;
        data.useXLog = sdkOptions.useXLog;
        data.animatedImageThumbnailEnabled = sdkOptions.animatedImageThumbnailEnabled;
        data.asyncInitSdk = sdkOptions.asyncInitSdk;
        data.reducedIm = sdkOptions.reducedIm;
        data.checkManifestConfig = sdkOptions.checkManifestConfig;
        data.mixPushConfig = sdkOptions.mixPushConfig;
        data.enableBackOffReconnectStrategy = sdkOptions.enableBackOffReconnectStrategy;
        data.enableLbsOptimize = sdkOptions.enableLbsOptimize;
        data.enableTeamMsgAck = sdkOptions.enableTeamMsgAck;
        data.shouldConsiderRevokedMessageUnreadCount = sdkOptions.shouldConsiderRevokedMessageUnreadCount;
        data.url = sdkOptions.url;
        data.disableAwake = sdkOptions.disableAwake;
        data.fetchServerTimeInterval = sdkOptions.fetchServerTimeInterval;
        data.reportImLog = sdkOptions.reportImLog;
        data.customPushContentType = sdkOptions.customPushContentType;
        data.notifyStickTopSession = sdkOptions.notifyStickTopSession;
        data.enableForegroundService = sdkOptions.enableForegroundService;
        data.cdnRequestDataInterval = sdkOptions.cdnRequestDataInterval;
        data.rollbackSqlCipher = sdkOptions.rollbackSqlCipher;
        data.coreProcessStartTimeout = sdkOptions.coreProcessStartTimeout;
        data.clearTimeTagAtBeginning = sdkOptions.clearTimeTagAtBeginning;
        data.enableDatabaseBackup = sdkOptions.enableDatabaseBackup;
        data.captureDeviceInfoConfig = sdkOptions.captureDeviceInfoConfig;
        data.sendMessageTimeoutConfig = sdkOptions.sendMessageTimeoutConfig;
        data.flutterSdkVersion = sdkOptions.flutterSdkVersion;
        data.openLog = sdkOptions.openLog;
        return data;
    }

    /**
     * Writes each field under the same key fromJson reads, so fromJson(x.toJson()) gives back the
     * same field values, apart from the cases noted on flutterSdkVersion and the shared nested
     * objects, which are rebuilt by their own parsers.
     */
    public final JSONObject toJson() {
        // A new object is built on each call, so callers can change the returned JSON without
        // affecting this instance.
        JSONObject jsonObject = new JSONObject();
        try {
            // putOpt does nothing when the value is null, so null string fields and null nested
            // configs are left out of the JSON, and fromJson restores them from its fallbacks.
            jsonObject.putOpt("KEY_APP_KEY", appKey);
            jsonObject.putOpt("KEY_USE_ASSET_SERVER_ADDRESS_CONFIG", useAssetServerAddressConfig);
            jsonObject.putOpt("KEY_SDK_STORAGE_ROOT_PATH", sdkStorageRootPath);
            // Unlike toData, the JSON form does include databaseEncryptKey, so anything that
            // persists or logs this JSON carries that value too.
            jsonObject.putOpt("KEY_DATABASE_ENCRYPT_KEY", databaseEncryptKey);
            jsonObject.putOpt("KEY_PRELOAD_ATTACH", preloadAttach);
            jsonObject.putOpt("KEY_THUMBNAIL_SIZE", thumbnailSize);
            jsonObject.putOpt("KEY_SESSION_READ_ACK", sessionReadAck);
            jsonObject.putOpt("KEY_IMPROVE_S_D_K_PROCESS_PRIORITY", improveSdkProcessPriority);
            // The null check is needed because the nested toJson is an instance call; a null
            // serverConfig becomes a null value, which putOpt then leaves out.
            jsonObject.putOpt("KEY_SERVER_CONFIG", serverConfig == null ? null : serverConfig.toJson());
            jsonObject.putOpt("KEY_PRE_LOAD_SERVERS", preLoadServers);
            jsonObject.putOpt("KEY_TEAM_NOTIFICATION_MESSAGE_MARK_UNREAD", teamNotificationMessageMarkUnread);
            jsonObject.putOpt("KEY_USE_X_LOG", useXLog);
            jsonObject.putOpt("KEY_ANIMATED_IMAGE_THUMBNAIL_ENABLED", animatedImageThumbnailEnabled);
            jsonObject.putOpt("KEY_ASYNC_INIT_S_D_K", asyncInitSdk);
            jsonObject.putOpt("KEY_REDUCED_I_M", reducedIm);
            jsonObject.putOpt("KEY_CHECK_MANIFEST_CONFIG", checkManifestConfig);
            // Serialized through the push config type's own instance method; the same null check
            // as for serverConfig applies.
            jsonObject.putOpt("KEY_MIX_PUSH_CONFIG", mixPushConfig == null ? null : mixPushConfig.噗趱敼損哳());
            jsonObject.putOpt("KEY_ENABLE_BACK_OFF_RECONNECT_STRATEGY", enableBackOffReconnectStrategy);
            jsonObject.putOpt("KEY_ENABLE_L_B_S_OPTIMIZE", enableLbsOptimize);
            jsonObject.putOpt("KEY_ENABLE_TEAM_MSG_ACK", enableTeamMsgAck);
            jsonObject.putOpt("KEY_SHOULD_CONSIDER_REVOKED_MESSAGE_UNREAD_COUNT", shouldConsiderRevokedMessageUnreadCount);
            jsonObject.putOpt("KEY_USE_NT_SERVER", useNtServer);
            jsonObject.putOpt("KEY_LOGIN_CUSTOM_TAG", url);
            jsonObject.putOpt("KEY_DISABLE_AWAKE", disableAwake);
            jsonObject.putOpt("KEY_FETCH_SERVER_TIME_INTERVAL", fetchServerTimeInterval);
            jsonObject.putOpt("KEY_REPORT_IM_LOG", reportImLog);
            jsonObject.putOpt("KEY_CUSTOM_PUSH_CONTENT_TYPE", customPushContentType);
            jsonObject.putOpt("KEY_NOTIFY_STICK_TOP_SESSION", notifyStickTopSession);
            jsonObject.putOpt("KEY_ENABLE_FOREGROUND_SERVICE", enableForegroundService);
            jsonObject.putOpt("KEY_CDN_REQUEST_DATA_INTERVAL", cdnRequestDataInterval);
            jsonObject.putOpt("KEY_ROLLBACK_S_Q_L_CIPHER", rollbackSqlCipher);
            jsonObject.putOpt("KEY_CORE_PROCESS_START_TIMEOUT", coreProcessStartTimeout);
            jsonObject.putOpt("KEY_CLEAR_TIME_TAG_AT_BEGINNING", clearTimeTagAtBeginning);
            jsonObject.putOpt("KEY_ENABLE_DATABASE_BACKUP", enableDatabaseBackup);
            // Uses the capture config type's instance method, which is the write side of the
            // static parser used in fromJson.
            jsonObject.putOpt("KEY_CAPTURE_DEVICE_INFO_CONFIG", captureDeviceInfoConfig == null ? null: captureDeviceInfoConfig.塱悀郩勵壈暠桕刴沵丞());
            jsonObject.putOpt("KEY_SECOND_TIMEOUT_FOR_SEND_MESSAGE", sendMessageTimeoutConfig == null ? null : sendMessageTimeoutConfig.toJson());
            jsonObject.putOpt("KEY_FLUTTER_SDK_VERSION", flutterSdkVersion);
            jsonObject.putOpt("KEY_OPEN_LOG", openLog);
        } catch (JSONException e) {
            // On a JSONException the stack trace is printed and the partly filled object is still
            // returned, so keys after the failing one would be missing and fromJson would fill
            // them from fallbacks.
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Built with new SdkOptions(), so it has the field initializer values, including openLog
     * false; its fields are public and not final, so a write through DEFAULT is seen by every user
     * of this shared instance.
     */
    public static final SdkOptions DEFAULT = new SdkOptions();
}
