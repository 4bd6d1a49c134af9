/*
 * Resolves shop display names and logos by account, using an in-memory map in front of
 * ShopStorage. addShop writes to both the map and storage. findShop fills the map from storage on
 * a miss, so later lookups for the same account skip storage. Keys are lowercased ids, so "ABC"
 * and "abc" find the same shop. Logo loading reads the logo from the shop that the app-wide
 * manager returns for the account, then decodes it at a 72dp target size.
 */
package com.qiyukf.unicorn.chattheme;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.qiyukf.nimlib.sdk.msg.model.u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.files.ScreenUtils;
import com.qiyukf.unicorn.notify.message.SessionInfo;
import com.qiyukf.unicorn.storage.ShopStorage;

import im.base.image.EmojiImageLoader;
import im.base.log.util.impl.Logger;
import im.base.sdk.AppContext;
import lib.client.core.msg.model.types.SessionType;
import im.base.sdk.user.provider.UserInfoProvider;
import im.base.sdk.user.provider.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

public final class ShopInfoManager implements UserInfoProvider {
    /**
     * Keyed by the lowercased shop id, which ShopInfo exposes as its title.
     */
    private Map<String, SessionInfo> shopCache = new HashMap();

    @Override
    public final String getShopName(String account, String sessionId, SessionType sessionType) {
        Logger.d("ShopInfoManager", "account id= " + account);
        // "-1" is the system account
        if ("-1".equals(account) && AppContext.getContext() != null) {
            return AppContext.getContext().getString(R.string.ysf_system_message_name);
        } else {
            UserInfo info = this.findShop(account);
            // An unknown account is returned unchanged as its own display name.
            return info != null ? info.getName() : account;
        }
    }

    @Override
    public final UserInfo getShop(String account) {
        return this.findShop(account);
    }

    public final void addShop(ShopInfo shopInfo) {
        // A shop with a null or empty id is dropped without being cached or saved.
        if (shopInfo != null && !TextUtils.isEmpty(shopInfo.getTitle())) {
            this.shopCache.put(shopInfo.getTitle().toLowerCase(), shopInfo);
            ShopStorage.saveShop(shopInfo);
        }
    }

    @Override
    public final Bitmap loadShopLogo(SessionType sessionType, String account) {
        // Looks the shop up through the app-wide manager rather than this instance, so that
        // manager's cache is the one consulted.
        if (AppContext.getShopInfoManager() == null) {
            return null;
        } else {
            UserInfo info = AppContext.getShopInfoManager().getShop(account);
            String logoUrl = null;
            if (info != null) {
                // For ShopInfo the account field carries the logo, so this is the logo source.
                logoUrl = info.getAccount();
            }

            if (!TextUtils.isEmpty(logoUrl)) {
                try {
                    // At a density of 3 the target is 216 px. A decoded width below 144 or above
                    // 324 is rescaled to 216 by 216, and widths in between are kept as decoded.
                    int size = ScreenUtils.dpToPx(72F);
                    Bitmap bitmap = EmojiImageLoader.decode(logoUrl);
                    if (bitmap == null) {
                        bitmap = EmojiImageLoader.decodeSized(logoUrl, size, size);
                    }

                    // Rescale when the decoded width is far from the target size
                    if (bitmap != null && (bitmap.getWidth() < size * 2 / 3 || bitmap.getWidth() > size * 3 / 2)) {
                        bitmap = Bitmap.createScaledBitmap(bitmap, size, size, false);
                    }

                    if (bitmap == null) {
                        EmojiImageLoader.decodeScaled(logoUrl, size, size, null);
                    }

                    // A recycled bitmap is reported as no logo.
                    return bitmap != null && bitmap.isRecycled() ? null : bitmap;
                } catch (Throwable e) {
                    e.printStackTrace();
                    Logger.e("ShopInfoManager", "user custom image loader exception", e);
                    return null;
                }
            } else {
                return null;
            }
        }
    }

    public final SessionInfo findShop(String account) {
        if (TextUtils.isEmpty(account)) {
            return null;
        }
        String key = account.toLowerCase();
        SessionInfo shop = this.shopCache.get(key);
        if (shop == null) {
            // Storage is queried with the lowercased key, and only a found shop is cached. A
            // missing shop is therefore looked up in storage again on every call.
            shop = ShopStorage.loadShop(key);
            if (shop != null) {
                this.shopCache.put(key, shop);
            }
        }

        return shop;
    }

    @Override
    public final String getSenderName(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message) {
        return null;
    }
}
