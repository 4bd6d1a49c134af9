package com.dalvilia.chate.ads;

import android.content.Context;

import com.dalvilia.chate.BackHandler;

/**
 * The request that AudioUtils lacks: a writing request, sent and checked as a chat request.
 */
public class ApiCalls {

    public static void post(Context context, String code, String params, int retryCount, BackHandler.RequestCallback callback) {
        AudioUtils.requestChatWithRetry(context, code, params, retryCount, callback);
    }
}
