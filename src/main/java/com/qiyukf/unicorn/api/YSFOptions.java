package com.qiyukf.unicorn.api;

import com.qiyukf.unicorn.api.event.SDKEvents;

import AppLog.CollectionUtils.FileUtils.MixPushTypes.IconConfig;

/**
 * Options the host hands to Unicorn.init.
 */
public class YSFOptions {
    public IconConfig 儈砿辚科圶胎齸狭;
    public SDKEvents sdkEvents;
}
