package app.media.upload.file;

import com.qiyukf.nimlib.sdk.mixpush.u5a61u9509u7aa6;
import com.qiyukf.nimlib.sdk.msg.model.CaptureDeviceInfoConfig;

import java.io.Serializable;

import app.core.ui.model.ServerConfig;

/**
 * The SDK options as handed between processes and kept in a login snapshot: the fields of
 * SdkOptions that SdkOptions.toData copies.
 */
public class SdkOptionsData implements Serializable {
    public String appKey;
    public boolean useAssetServerAddressConfig;
    public String sdkStorageRootPath;
    public boolean preloadAttach;
    public int thumbnailSize;
    public boolean sessionReadAck;
    public boolean improveSdkProcessPriority;
    public ServerConfig serverConfig;
    public boolean preLoadServers;
    public boolean teamNotificationMessageMarkUnread;
    public boolean useXLog;
    public boolean animatedImageThumbnailEnabled;
    public boolean asyncInitSdk;
    public boolean reducedIm;
    public boolean checkManifestConfig;
    public u5a61u9509u7aa6 mixPushConfig;
    public boolean enableBackOffReconnectStrategy;
    public boolean enableLbsOptimize;
    public boolean enableTeamMsgAck;
    public boolean shouldConsiderRevokedMessageUnreadCount;
    public String url;
    public boolean disableAwake;
    public long fetchServerTimeInterval;
    public boolean reportImLog;
    public String customPushContentType;
    public boolean notifyStickTopSession;
    public boolean enableForegroundService;
    public int cdnRequestDataInterval;
    public boolean rollbackSqlCipher;
    public int coreProcessStartTimeout;
    public boolean clearTimeTagAtBeginning;
    public boolean enableDatabaseBackup;
    public CaptureDeviceInfoConfig captureDeviceInfoConfig;
    public SendMessageTimeoutConfig sendMessageTimeoutConfig;
    public String flutterSdkVersion;
    public boolean openLog;
}
