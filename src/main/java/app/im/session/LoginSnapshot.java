/*
 * Pairs a LoginInfo with SdkOptionsData, both fixed at construction, and serializes them to JSON.
 * toJson never throws: a JSONException is printed and the object built so far is returned.
 */
package app.im.session;

import androidx.annotation.NonNull;

import com.qiyukf.nimlib.sdk.auth.LoginInfo;

import org.json.JSONException;
import org.json.JSONObject;

import app.media.upload.file.SdkOptionsData;

public final class LoginSnapshot {
    /**
     * SDK 选项数据
     * */
    @NonNull
    private final SdkOptionsData options;
    /**
     * 登录数据
     * */
    @NonNull
    private final LoginInfo info;

    public LoginSnapshot(@NonNull LoginInfo loginInfo, @NonNull SdkOptionsData sdkOptions) {
        info = loginInfo;
        options = sdkOptions;
    }

    /**
     * SDK 配置数据
     * */
    @NonNull
    public final SdkOptionsData NO_TAG() {
        return options;
    }

    /**
     * 将登录快照转换为JSON对象
     * */
    public final JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            // 登录信息JSON对象
            LoginInfo info = this.info;
            // putOpt skips a null value, so the key is absent rather than null when info is
            // missing.
            object.putOpt("KEY_LOGIN_INFO", info == null ? null : info.toJson());
            // 快照中 SDK 配置数据JSON对象
            SdkOptions options1 = SdkOptions.fromData(this.options);
            // The options key is written only when SdkOptions.fromData yields an object.
            if (options1 != null) {
                object.putOpt("KEY_SDK_OPTIONS_INIT_PUSH", options1.toJson());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * 获取登录信息
     * */
    @NonNull
    public final LoginInfo getInfo() {
        return info;
    }
}
