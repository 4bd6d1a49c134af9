package com.dalvilia.chate.clipboard;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalvilia.chate.BackHandler;
import com.dalvilia.chate.ads.AudioUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The app's ad id and the limits the backend configures (code 1047): free uses of each tool,
 * link history size, file size, violations before a ban, idle delay, pay ways and enabled entries.
 */
public class AdIdProvider {
    private static AdIdProvider instance;

    public static synchronized AdIdProvider getInstance(Context context) {
        if (instance == null) {
            instance = new AdIdProvider();
        }
        return instance;
    }

    public static AdIdProvider forContext(Context context) {
        return getInstance(context);
    }

    public static AdIdProvider of(Context context) {
        return getInstance(context);
    }

    private static SharedPreferences sp() {
        return AppContextHolder.getContext().getSharedPreferences("ad_config", Context.MODE_PRIVATE);
    }

    public String getAdId() {
        SharedPreferences sp = sp();
        String id = sp.getString("ad_id", "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString();
            sp.edit().putString("ad_id", id).apply();
        }
        return id;
    }

    /** Free creations (one-click writing) for users who are not VIP. */
    public int getFreeLimit() {
        return sp().getInt("freeLimit", 3);
    }

    /** Free uses of the writing tools (continue, rewrite, word extraction). */
    public int getLimit() {
        return sp().getInt("limit", 3);
    }

    /** Free summaries. */
    public int setSize() {
        return sp().getInt("summaryLimit", 3);
    }

    /** Saved extraction results kept. */
    public int getMaxCount() {
        return sp().getInt("maxCount", 10);
    }

    public long getMaxFileSize() {
        return sp().getLong("maxFileSize", 50L * 1024 * 1024);
    }

    public int getViolationLimit() {
        return sp().getInt("violationLimit", 3);
    }

    /** Idle time in the background, in ms, after which the config is fetched again. */
    public long getIdleDelay() {
        return sp().getLong("idleDelay", 5 * 60 * 1000L);
    }

    public boolean isWxSupported() {
        return sp().getBoolean("wxPay", false);
    }

    /** The entries the backend enables (for example the customer-service introduction). */
    public List<String> getLength() {
        List<String> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(sp().getString("entries", "[]"));
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public void refresh() {
        AudioUtils.sendWithDefaultRetry(AppContextHolder.getContext(), "1047", "", new BackHandler.RequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    sp().edit().putInt("freeLimit", json.optInt("freeLimit", getFreeLimit()))
                            .putInt("limit", json.optInt("limit", getLimit()))
                            .putInt("summaryLimit", json.optInt("summaryLimit", setSize()))
                            .putInt("maxCount", json.optInt("maxCount", getMaxCount()))
                            .putLong("maxFileSize", json.optLong("maxFileSize", getMaxFileSize()))
                            .putInt("violationLimit", json.optInt("violationLimit", getViolationLimit()))
                            .putLong("idleDelay", json.optLong("idleDelay", getIdleDelay()))
                            .putBoolean("wxPay", json.optBoolean("wxPay", false))
                            .putInt("assistantVersion", json.optInt("assistantVersion", 0))
                            .putString("entries", json.optJSONArray("entries") == null ? "[]" : json.optJSONArray("entries").toString())
                            .apply();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String message) {
            }
        });
    }
}
