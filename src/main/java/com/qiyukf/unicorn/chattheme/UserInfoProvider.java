/*
 * Supplies user names and avatars to the messaging UI through the `AttachmentItem` callbacks.
 * `getUserInfo` caches lookups in an in-memory map. On a miss it tries `EmojiImageLoader`, then
 * falls back to a placeholder with an empty name and avatar. The `putUserInfo` methods write to
 * both the loader store and the cache. `loadAvatar` and `getDisplayName` first swap the special id
 * "-1" for another account, then resolve it through user info. The static helpers add fixed marker
 * prefixes to ids.
 */
package com.qiyukf.unicorn.chattheme;

import app.im.session.model.attachment.AttachmentItem;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.qiyukf.nimlib.sdk.msg.model.Message2;
import com.qiyukf.unicorn.BotProductAdapter;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.config.StaffConfig;
import com.qiyukf.unicorn.store.EmojiImageLoader;
import com.qiyukf.unicorn.files.ScreenUtils;

import imsdk.core.api.AppContext;
import lib.client.core.msg.model.types.SessionType;
import imsdk.core.api.service.user.info.BaseAction;
import imsdk.core.base.log.util.LogUtil;
import app.media.picker.GlobalState;
import imsdk.core.runtime.ImageLoader;

import java.util.HashMap;
import java.util.Map;

public final class UserInfoProvider implements AttachmentItem {
    /**
     * Unsynchronized and never evicted. Placeholder entries stay cached, so a later store update
     * is only seen after `putUserInfo` overwrites the key.
     */
    private Map<String, ConvertingCallback> userInfoCache = new HashMap<>();

    public static String wrapRoamingId(String str) {
        return "QIYU_ROAMING" + str;
    }

    /**
     * Null or empty input gives false, and any output of `wrapRoamingId` gives true.
     */
    public static boolean isRoamingId(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        return str.startsWith("QIYU_ROAMING");
    }

    public static String wrapStaffGroupId(String str) {
        return "STAFF_GROUP" + str;
    }

    public static String wrapRobotId(String str) {
        return "QIYU_ROBOT" + str;
    }


    @Override
    public final BaseAction getUserInfo(String account) {
        ConvertingCallback userInfo = userInfoCache.get(account);
        if (userInfo == null) {
            // The process-name account is never looked up in the store; it always gets a
            // placeholder.
            if (TextUtils.equals(account, GlobalState.getProcessName())) {
                userInfo = new ConvertingCallback(GlobalState.getProcessName(), "", "");
            } else {
                userInfo = EmojiImageLoader.getUserInfo(account);
                if (userInfo == null) {
                    userInfo = new ConvertingCallback(account, "", "");
                }
            }
            userInfoCache.put(account, userInfo);
        }
        return userInfo;
    }

    public final void putUserInfoWithSuffix(String account, String name, String avatar, String suffix) {
        ConvertingCallback userInfo = new ConvertingCallback(account + suffix, name, avatar);
        EmojiImageLoader.putUserInfo(userInfo);
        // without a suffix the entry is cached under the bare account
        if (TextUtils.isEmpty(suffix)) {
            userInfoCache.put(account, userInfo);
        } else {
            userInfoCache.put(account + suffix, userInfo);
        }
    }

    public final void putUserInfo(String account, String name, String avatar) {
        putUserInfoWithSuffix(account, name, avatar, "");
    }

    @Override
    public final Bitmap loadAvatar(SessionType sessionType, String accountId) {
        if (AppContext.getInstance() == null) {
            return null;
        }
        // "-1" is replaced by `StaffConfig.getPolicy()` before the lookup.
        if ("-1".equals(accountId)) {
            accountId = StaffConfig.getPolicy();
        }
        BaseAction userInfo = AppContext.getInstance().getUserInfo(accountId);
        String avatar = userInfo != null ? userInfo.getAvatarUrl() : null;
        if (!TextUtils.isEmpty(avatar)) {
            try {
                // The target edge is 72dp in pixels, used for loading, scaling and fetching.
                int dpToPx = ScreenUtils.dpToPx(72.0F);
                Bitmap bitmap = ImageLoader.getBitmap(avatar);
                if (bitmap == null) {
                    bitmap = ImageLoader.loadImage(avatar, dpToPx, dpToPx);
                }
                // rescale when the bitmap width is far from the target size
                if (bitmap != null && (bitmap.getWidth() < (dpToPx << 1) / 3 || bitmap.getWidth() > (dpToPx * 3) / 2)) {
                    bitmap = Bitmap.createScaledBitmap(bitmap, dpToPx, dpToPx, false);
                }
                if (bitmap == null) {
                    // With no cached or synchronously loaded bitmap, an asynchronous fetch is
                    // started with no callback and null is returned. A later call may then find
                    // the image in the cache.
                    ImageLoader.fetchImage(avatar, dpToPx, dpToPx, null);
                }
                // A recycled bitmap is reported as null so callers never draw it.
                return (bitmap == null || !bitmap.isRecycled()) ? bitmap : null;
            } catch (Throwable th) {
                LogUtil.e("StaffManager", "user custom image loader exception", th);
            }
        }
        return null;
    }

    @Override
    public final String getDisplayName(String unicornId, String sessionId, SessionType sessionType) {
        SessionDetail sessionId2 = BotProductAdapter.getInstance().getById(sessionId);
        // When the session is unknown, its account falls back to `StaffConfig.getPolicy()`.
        String str = sessionId2 == null ? StaffConfig.getPolicy() : sessionId2.account;
        if ("-1".equals(unicornId)) {
            unicornId = str;
        }
        BaseAction userInfo = getUserInfo(unicornId);
        // The name comes from `getUserInfo`, which for unknown accounts yields a placeholder with
        // an empty name.
        return userInfo != null ? userInfo.getName() : AppContext.getContext() != null ? AppContext.getContext().getString(R.string.ysf_system_message_name) : unicornId;
    }

    @Override
    public final String getCustomAvatarUrl(Message2 message2) {
        return null;
    }


}
