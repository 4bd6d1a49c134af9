package com.dalvilia.chate.backend;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.dalvilia.chate.ads.AudioUtils;
import com.dalvilia.chate.ads.ThirdPartyLogin;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import server.BackendServer;

/** Test side of the backend stand-in: starting it, waiting for answers, signing in. */
public final class Backend {
    private Backend() {
    }

    public static BackendServer server() {
        return BackendServer.start();
    }

    public static Application app() {
        BackendServer.start();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        return app;
    }

    /** Runs the main looper until the condition holds (answers arrive from other threads). */
    public static void await(BooleanSupplier done) {
        // up to a minute: a busy machine may be slow to answer
        long end = System.currentTimeMillis() + 60000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no answer in time");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A plain request: its answer, or "failed: message". */
    public static String send(String code, String params) {
        BackendClientsTest.Answer answer = new BackendClientsTest.Answer();
        AudioUtils.sendWithDefaultRetry(app(), code, params, answer);
        return answer.get();
    }

    /** Signs in by phone the way the login screen does: an SMS code, then ThirdPartyLogin. */
    public static void signIn(String phone) {
        send("1089", "{\"telephone\":\"" + phone + "\"}");
        AtomicReference<String> answer = new AtomicReference<>();
        new ThirdPartyLogin(app()).login(new ThirdPartyLogin.LoginCallback() {
            @Override
            public void onSuccess(String descInfo) {
                answer.set(descInfo);
            }

            @Override
            public void onFailed(String message) {
                answer.set("failed: " + message);
            }
        }, "SMS", phone, server().smsCode(phone), "", "", "", phone, "", "", "", phone);
        await(() -> answer.get() != null);
        if (answer.get().startsWith("failed")) throw new AssertionError(answer.get());
    }
}
