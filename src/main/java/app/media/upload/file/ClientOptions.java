/*
 * Plain mutable holder of client settings, with public fields and field initializers as the only
 * defaults. Nothing here validates or links the fields; any code holding an instance reads or
 * overwrites them directly. Object-typed fields without an initializer start as null, so readers
 * must handle a missing provider, callback or config.
 */
package app.media.upload.file;

import androidx.annotation.u648eu9492;

import com.qiyukf.nimlib.sdk.msg.model.CaptureDeviceInfoConfig;

/**
 * 云信客户端配置
 */
public class ClientOptions {
    @u648eu9492
    public static final ClientOptions DEFAULT = new ClientOptions();
    public String bindItem;
    public String appKey;
    public com.qiyukf.nimlib.sdk.auth.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823 NO_TAG;
    public String SCOPE_ALL;
    public boolean setKind = false;
    public boolean pushEnabled = true;
    public int getPriority = 350;
    public boolean autoLogin = false;
    public boolean supportChat = true;
    public AvatarCache isValid;
    public app.media.upload.file.provider.ConfigProvider getStatus;
    public boolean getTitle = true;
    public boolean syncOnLogin = false;
    public app.media.upload.file.internal.callback.AbortableCallback callback;
    public boolean setId = false;
    public boolean getAuthor = false;
    public boolean dndEnabled = false;
    public boolean getChannel = false;
    public boolean isEnabled = false;
    public boolean getSource = true;
    public boolean getMode = true;
    public boolean getMuteMode = false;
    public boolean asyncSend = true;
    public com.qiyukf.nimlib.sdk.mixpush.u5a61u9509u7aa6 mixPushConfig;
    public boolean configOption = false;
    public long getLevel = (long) (2 * 1000);
    @Deprecated
    public boolean legacyEnabled = false;
    public String setFileSize = "";
    public boolean debugMode = false;
    public CacheStore cacheStore;
    public boolean attachmentEnabled = false;
    public int getVolume = 3000;
    public boolean getPlayer = false;
    public int setName = -1;

    public boolean getUrl = false;
    public boolean cacheEnabled = false;
    public com.qiyukf.nimlib.sdk.auth.u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f getLength;
    public boolean compressEnabled = false;
    public boolean autoDownload = false;
    public app.media.upload.file.chat.TextFormatter parent;
    public app.media.upload.file.chat.ChatConfig chatConfig;
    public com.qiyukf.nimlib.sdk.auth.u5657u8db1u657cu640du54f3 create;
    public MatchConfig setSize;
    public String setPosition;
    public com.qiyukf.nimlib.sdk.auth.u5b4eu9246u885au650fu85fdu8bb6 getPosition;
    public Cursor2 setExtension;
    public String subject;
    /**
     * These two booleans have no initializer and therefore start false, like the booleans
     * explicitly set to false above.
     */
    public boolean optionEnabled;
    public boolean featureEnabled;
    public FocusEvent focusEvent;
    /**
     * Each new ClientOptions builds its own CaptureDeviceInfoConfig with all three constructor
     * flags true, so instances do not share it.
     */
    public CaptureDeviceInfoConfig captureConfig = new CaptureDeviceInfoConfig(true, true, true);
}
