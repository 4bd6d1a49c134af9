package com.dalvilia.chate.service;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.qiyukf.unicorn.api.event.UnicornEventBase;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's answer to the module's permission request (event 5): what is granted goes on, what
 * is not is asked for from the current screen and the module stops this time.
 */
public class UnicornRequestEvent implements UnicornEventBase {
    private final Context context;

    public UnicornRequestEvent(Context context) {
        this.context = context;
    }

    @Override
    public void onEvent(List<String> permissions, Context screen, EventCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onProcessEventSuccess(permissions);
            return;
        }
        if (screen instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) screen, missing.toArray(new String[0]), 5);
        }
        callback.onInterceptEvent();
    }
}
