/*
 * Keeps NOS-related strings in a per-account SharedPreferences file: token lists keyed by token
 * and account, file-cache object names under "fc/", and AckRequest records under "bo/". Getters
 * return null for absent keys, and writes use apply(), so later reads see a change at once while
 * the disk write happens in the background.
 */
package app.im.session.internal.store.task;

import android.content.SharedPreferences;

import app.im.session.internal.store.task.session.AckRequest;
import app.im.internal.AppContextHolder;

/**
 * 在 SharedPreferences 中保存 NOS 相关的本地缓存
 */
public final class BaseTask {

    public static void saveTokens(String token, Long account, String tokens) {

        SharedPreferences.Editor edit = getPrefs().edit();
        // The key is token + "_tokens_" + account, so token "a" and account 7 give "a_tokens_7";
        // getTokens builds the same key.
        edit.putString(token + "_tokens_" + account, tokens);
        edit.apply();
    }

    public static String getFileCache(String tidtoken) {
        return getPrefs().getString("fc/" + tidtoken, null);
    }

    public static void removeFileCache(String tidtoken) {

        SharedPreferences.Editor edit = getPrefs().edit();
        edit.remove("fc/" + tidtoken);
        edit.apply();
    }

    public static void putAckRequest(String idclient, AckRequest token) {

        SharedPreferences.Editor edit = getPrefs().edit();
        // Stored as the string from AckRequest.prev, which getAckRequest parses back with
        // AckRequest.fromString.
        edit.putString("bo/" + idclient, AckRequest.prev(token));
        edit.apply();
    }

    public static void putFileCache(String tidtoken, String objName) {

        SharedPreferences.Editor edit = getPrefs().edit();
        edit.putString("fc/" + tidtoken, objName);
        edit.apply();
    }

    public static String getTokens(String token, Long account) {
        return getPrefs().getString(token + "_tokens_" + account, null);
    }

    public static void removeAckRequest(String idclient) {

        SharedPreferences.Editor edit = getPrefs().edit();
        edit.remove("bo/" + idclient);
        edit.apply();
    }

    public static AckRequest getAckRequest(String idclient) {

        String xxx = getPrefs().getString("bo/" + idclient, null);

        if (xxx == null)
            return null;

        return AckRequest.fromString(xxx);
    }

    private static SharedPreferences getPrefs() {

        // Mode 0 is MODE_PRIVATE, and the account in the file name keeps each account's entries
        // apart.
        return AppContextHolder.getContext().getSharedPreferences("NimSDK_NOS_" + AppContextHolder.getAccount(), 0);
    }
}
