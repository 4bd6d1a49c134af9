/*
 * Holds SDK-wide options as public mutable fields, shared through the static INSTANCE. Callback,
 * loader and config-object fields are transient, so Java serialization writes only the primitives,
 * mixPushConfig and outputDir; after deserialization the transient fields are null and must be set
 * again.
 */
package com.qiyukf.unicorn.bridge;

import com.qiyukf.nimlib.sdk.mixpush.MixPushConfig;
import com.qiyukf.unicorn.bridge.cache.view.CacheHost;
import com.qiyukf.unicorn.bridge.imagepicker.PickerCallback;
import com.qiyukf.unicorn.bridge.message.CallConfig;
import com.qiyukf.unicorn.bridge.AbstractInitializer;
import com.qiyukf.unicorn.model.SessionState;
import com.qiyukf.unicorn.notify.url.UrlConfig;
import com.qiyukf.unicorn.bridge.cache.record.RecordState;

import java.io.Serializable;

import AppLog.CollectionUtils.FileUtils.MixPushTypes.IconConfig;
import vendor.sdk.core.model.ServerConfig;

public class ConfigOptions2 implements Serializable {
    public transient AudioConfig audioConfig;
    public transient ContextCallback contextCallback;
    /**
     * Starts at 20, while timeout and muteMode have no initializer and start at 0.
     */
    public int retryCount = 20;
    public transient ApiResult result;
    public transient AttachmentType attachmentType;
    public transient CallConfig callConfig;
    public boolean extension = true;
    public transient Session session;
    public transient ContextStringCallback contextStringCallback;
    public boolean introduce = false;
    public boolean flagValue = false;
    public transient ImageLoader imageLoader;
    public transient AbstractInitializer initializer;
    public boolean checked = false;
    public transient ServerConfig serverConfig;
    public transient CacheHost cacheHost;
    public transient PickerCallback pickerCallback;
    public transient SessionState sessionState;
    public transient UrlConfig urlConfig;
    public boolean itemsEnabled = true;
    public transient IconConfig iconConfig;
    public boolean level = false;
    public boolean pathVisible = true;
    public int muteMode;
    public boolean enabled = true;
    public long timeout;
    /**
     * Not transient, so serializing this object needs a non-null MixPushConfig to be serializable.
     */
    public MixPushConfig mixPushConfig;
    public String outputDir;
    public boolean ready = false;
    public transient RecordState recordState;
    public boolean pathEnabled = false;
    /**
     * Static, so not part of serialized state; deserializing creates a separate object and leaves
     * this one unchanged.
     */
    public static ConfigOptions2 INSTANCE = new ConfigOptions2();
    public boolean recordEnabled = true;  
}
