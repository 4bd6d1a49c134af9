/*
 * Holds fixed name strings under @Keep so shrinking tools leave the class and fields with these
 * names.
 */
package app.im.session;

import androidx.annotation.Keep;

/**
 * NIM 内部使用的名称常量
 * */
@Keep
public class NimConstants {
    @Keep
    public static final String NO_TAG = "nim_default_im";
    @Keep
    public static final String getLength = "nim_security";
    @Keep
    public static final String getPosition = "nim_system_nos_scene";
    @Keep
    public static final String SCOPE_ALL = "nim_default_profile_icon";
}
