package com.qiyukf.nimlib.sdk.mixpush;

/**
 * The app's receiver of messages from OPPO's newer push service.
 */
public class OppoAppPushMessageService extends OppoPushMessageService {
}
