package com.dalvilia.chate;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dalvilia.chate.utils.Utils;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import server.BackendServer;

/**
 * Steps the chat, writing and drawing tests share: sign in through the app's login screen against
 * the backend stand-in, tap and type by view id, let the main looper and the network run.
 */
final class AppSteps {

    static BackendServer server() {
        return BackendServer.start();
    }

    /** Signs in by SMS against the stand-in, as the login screen does. */
    static void signIn(String phone) {
        com.dalvilia.chate.backend.Backend.signIn(phone);
    }

    /** Makes the signed-in user VIP on the stand-in (a test's own call) and lets the app learn it. */
    static void vip() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        server().grantVip(com.dalvilia.chate.manager.bean.UserBizInfo.userid);
        com.dalvilia.chate.clipboard.VipManager2.getInstance(app).checkVip("", null);
        waitFor(() -> com.dalvilia.chate.clipboard.VipManager.getInstance(app).isVip());
    }

    static void clearClicks() {
        try {
            java.lang.reflect.Field last = Utils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static <T extends View> T view(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        return activity.findViewById(id);
    }

    /** Taps by id; the app's double-tap guard runs on the wall clock, so it is cleared first. */
    static void tap(Activity activity, String idName) {
        clearClicks();
        view(activity, idName).performClick();
        idle(0);
    }

    static void type(Activity activity, String idName, String text) {
        ((TextView) view(activity, idName)).setText(text);
        idle(0);
    }

    static String text(Activity activity, String idName) {
        return ((TextView) view(activity, idName)).getText().toString();
    }

    /** Runs the main looper, moving its clock on by ms. */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Lets the network threads and the main looper run until the condition holds (a minute at most: the machine may be busy). */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle(100);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the activity the given one asked for last. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + ", started " + intent);
        }
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        idle(0);
        return activity;
    }
}
