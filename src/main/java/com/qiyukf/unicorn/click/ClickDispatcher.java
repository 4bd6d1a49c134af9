/*
 * Holds one lazily created shared dispatcher that packs click parameters into a StaffSession and
 * hands it, with the caller's callback, to the session cache from BotProductAdapter. It also keeps
 * a single PendingRequest slot that callers set and read, and each set overwrites the previous
 * one.
 */
package com.qiyukf.unicorn.click;

import android.content.Context;

import com.qiyukf.unicorn.BotProductAdapter;
import com.qiyukf.unicorn.chattheme.StaffSession;
import com.qiyukf.unicorn.click.item.ItemInfo;

import java.util.List;

import app.media.upload.file.BaseCallback;

/**
 * 点击发送工具
 */

public class ClickDispatcher {

    private PendingRequest pendingRequest;

    /**
     * The JVM creates INSTANCE only when InstanceHolder is first loaded, so creation is lazy and
     * happens once without explicit locking.
     */
    public static ClickDispatcher getInstance() {
        return ClickDispatcher.InstanceHolder.INSTANCE;
    }

    public void setPendingRequest(PendingRequest pendingRequest) {
        this.pendingRequest = pendingRequest;
    }

    public PendingRequest getPendingRequest() {
        return pendingRequest;
    }

    /**
     * Each argument goes to a differently named session field: trafficId to expireTime, businessId
     * to weight, accountId to groupName, queryList to staffIds, requestUrl to token and type to
     * mode. No value is returned, so any result arrives only through baseCallBack.
     */
    public void sendClick(String sessionId, long trafficId, int businessId, String accountId, List<String> queryList, String requestUrl, int type, BaseCallback<String> baseCallBack) {

        StaffSession session = new StaffSession();
        session.sessionId = sessionId;
        session.expireTime = trafficId;
        session.weight = businessId;
        session.groupName = accountId;
        session.staffIds = queryList;
        session.token = requestUrl;
        session.mode = type;
        BotProductAdapter.getInstance().getSessionCache().submitStaffRequest(session,baseCallBack);
    }


    private static class InstanceHolder {

        private static final ClickDispatcher INSTANCE = new ClickDispatcher();
    }

    /**
     * Both hooks have empty bodies, so a subclass overrides only the ones it needs.
     */
    public static abstract class PendingRequest {

        public void onProgress(int progress) {
        }

        public void onSuccess(ItemInfo itemInfo,Context context) {
        }

    }
}
