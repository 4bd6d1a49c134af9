/*
 * Serializable set of public flags: notification and read receipt default on, roaming off.
 */
package com.qiyukf.nimlib.sdk.msg.model;

import java.io.Serializable;

public class NotifyConfig implements Serializable {
    public boolean enableNotification = true;
    public boolean enableRoaming = false;
    public boolean enableReadReceipt = true;
}
