/*
 * Keeps process-wide SDK state in static fields: the SDK mode, the login status, a kind string,
 * counters, an attachment list, boolean switches and a flag bit mask. Mode and status changes go
 * through synchronized setters that also call into logging code, and getStatus shares the class
 * lock with the status setter. setFlags only ORs bits into the mask, which isEncrypted and isAlpha
 * test bit by bit; LogInitializer reads isEncrypted when it configures logging.
 */
package app.im.session;

import java.util.ArrayList;

import app.im.session.entry.AttachmentType;
import app.im.session.log.AppLog;
import app.im.session.log.event.listener.CompletionListener;
import app.im.session.model.BaseTask;
import app.media.upload.file.ConnectStatus;

/**
 * SDK 的状态，包括 SDK 模式、登录状态与标志位
 *
 * */
public class ImSdkState {
    /**
     * 当前 SDK 模式，默认值 BaseTask.INIT
     */
    private static BaseTask info = BaseTask.INIT;
    /**
     * 当前登录状态，默认值 ConnectStatus.UNLOGIN
     */
    private static ConnectStatus channel = ConnectStatus.UNLOGIN;
    /**
     * Starts as an empty string, so getKind returns non-null until setKind is passed null.
     */
    private static String setKind = "";
    private static int kindCount;
    private static int sizeMode;
    /**
     * Null until create is called; create stores the given list reference itself.
     */
    private static ArrayList<AttachmentType> bindItem;
    /**
     * Written by getLength(boolean) and read by bindItem().
     */
    private static boolean getLength;
    /**
     * 标志位，由 setFlags 按位累加
     */
    private static int setSize;
    /**
     * Written by getPosition(boolean) and read by setSize().
     */
    private static boolean getPosition;
    private static boolean create;

    public static String getKind() {
        return setKind;
    }

    public static ArrayList<AttachmentType> getBindItem() {
        return bindItem;
    }

    public static void create(ArrayList<AttachmentType> arrayList) {
        bindItem = arrayList;
    }

    public static boolean bindItem() {
        return getLength;
    }

    public static synchronized void setInfo(BaseTask requestPriority) {
        info = requestPriority;
        "set sdk mode to ".concat(String.valueOf(requestPriority));
        // Runs after the new mode is stored, on every mode change.
        AppLog.clear();
    }

    public static boolean setSize() {
        return getPosition;
    }

    public static int getCount() {
        return kindCount;
    }

    public static int getSizeMode() {
        return sizeMode;
    }

    public static BaseTask getInfo() {
        return info;
    }

    public static void setKind(String str) {
        setKind = str;
    }

    public static void getPosition(boolean z) {
        getPosition = z;
    }

    public static synchronized void channel(ConnectStatus status) {
        "set status to ".concat(String.valueOf(status));
        // Called before the status is stored; the whole update holds the class lock shared with
        // getStatus.
        CompletionListener.setCount("SDKState");
        ImSdkState.channel = status;
    }

    public static void setSizeMode(int i) {
        sizeMode = i;
    }

    public static void getLength(boolean z) {
        getLength = z;
    }

    public static boolean isEncrypted() {
        return (setSize & 1) != 0;
    }

    /**
     * 获取当前登录状态
     */
    public static synchronized ConnectStatus getStatus() {
        return channel;
    }

    public static void setCount(int i) {
        ImSdkState.kindCount = i;
    }

    public static boolean isAlpha() {
        return (setSize & 2) != 0;
    }

    public static void setCreate(boolean z) {
        create = z;
    }

    public static boolean isCreate() {
        return create;
    }

    /**
     * 按位追加标志
     */
    public static void setFlags(int i) {
        // Bits accumulate and no method here clears them: setFlags(1) then setFlags(2) leaves 3,
        // so isEncrypted and isAlpha both return true, and setFlags(0) changes nothing.
        setSize = i | setSize;
    }
}
