/*
 * Forwards chat UI requests to the ChatBridgeHolder singleton. Each public method wraps its
 * arguments in a Runnable and passes it to TaskRunner.execute, so TaskRunner decides when and on
 * which thread the bridge call happens. The Runnable checks UnicornFacade.isInitialized only when
 * it runs, so a request whose task runs before initialization is dropped with no error or
 * callback. Methods come in three flavours by host: Activity, platform android.app.Fragment, and
 * the Support variants for androidx Fragment. The captured Activity or Fragment stays referenced
 * until its task has run.
 */
package com.qiyukf.unicorn.bridge;

import android.app.Activity;
import android.app.Fragment;

import com.qiyukf.unicorn.files.TaskRunner;
import com.qiyukf.unicorn.chatbridge.ChatBridgeHolder;

import org.json.JSONObject;

public class ViewBridge {

    public static void showMessage(final Activity activity, final CharSequence param) {
        TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                // Checked inside the task rather than before scheduling, so the state at run time
                // decides; false means the call is skipped.
                if (UnicornFacade.isInitialized()) {
                    ChatBridgeHolder.getInstance().showMessage(activity, param);
                }
            }
        });
    }


    /**
     * Platform-Fragment counterpart of showMessage; the parameters are copied into final locals so
     * the anonymous Runnable can capture them.
     */
    public static void showMessageFragment(Fragment fragment, CharSequence param) {
        final Fragment activity = fragment;
        final CharSequence parameter = param;
        TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                if (UnicornFacade.isInitialized()) {
                    ChatBridgeHolder.getInstance().showMessageFragment(activity, parameter);
                }
            }
        });
    }


    /**
     * Passes an event name and a JSONObject payload for a platform Fragment. The bridge receives
     * the same JSONObject instance, so changes made to it before the task runs are visible there.
     */
    public static void sendEvent(final Fragment fragment, final String param, final JSONObject parameter) {
        TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                if (UnicornFacade.isInitialized()) {
                    ChatBridgeHolder.getInstance().sendEvent(fragment, param, parameter);
                }
            }
        });
    }


    /**
     * androidx Fragment version of showMessageFragment, routed to showMessageSupport.
     */
    public static void showMessageSupport(androidx.fragment.app.Fragment fragment, CharSequence param) {
        final androidx.fragment.app.Fragment activity = fragment;
        final CharSequence parameter = param;
        TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                if (UnicornFacade.isInitialized()) {
                    ChatBridgeHolder.getInstance().showMessageSupport(activity, parameter);
                }
            }
        });
    }


    /**
     * Asks the bridge to close chat for this Activity; like open, it carries no payload.
     */
    public static void close(final Activity activity) {
        TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                if (UnicornFacade.isInitialized()) {
                    ChatBridgeHolder.getInstance().close(activity);
                }
            }
        });
    }


    /**
     * Dialog request for a platform Fragment; showDialogSupport is the androidx twin.
     */
    public static void showDialog(final Fragment fragment, final CharSequence param) {
        TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                if (UnicornFacade.isInitialized()) {
                    ChatBridgeHolder.getInstance().showDialog(fragment, param);
                }
            }
        });
    }


    /**
     * androidx version of sendEvent; the renamed final locals hold the same values as the
     * parameters.
     */
    public static void sendEventSupport(androidx.fragment.app.Fragment fragment, String param, JSONObject parameter) {
        final androidx.fragment.app.Fragment activity = fragment;
        final String current = param;
        final JSONObject research = parameter;
        TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                if (UnicornFacade.isInitialized()) {
                    ChatBridgeHolder.getInstance().sendEventSupport(activity, current, research);
                }
            }
        });
    }


    public static void showDialogSupport(androidx.fragment.app.Fragment fragment, CharSequence param) {
        final androidx.fragment.app.Fragment activity = fragment;
        final CharSequence parameter = param;
        TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                if (UnicornFacade.isInitialized()) {
                    ChatBridgeHolder.getInstance().showDialogSupport(activity, parameter);
                }
            }
        });
    }


    /**
     * Notice request for an Activity, scheduled and gated the same way as showMessage.
     */
    public static void showNotice(final Activity activity, final CharSequence param) {
        TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                if (UnicornFacade.isInitialized()) {
                    ChatBridgeHolder.getInstance().showNotice(activity, param);
                }
            }
        });
    }


    /**
     * Pairs with close. Because both go through TaskRunner, their relative order follows the order
     * in which TaskRunner runs tasks.
     */
    public static void open(final Activity activity) {
        TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                if (UnicornFacade.isInitialized()) {
                    ChatBridgeHolder.getInstance().open(activity);
                }
            }
        });
    }


    /**
     * Activity-side event call: an event name plus a JSONObject payload, forwarded to
     * dispatchEvent rather than to sendEvent, which takes a Fragment.
     */
    public static void dispatchEvent(final Activity activity, final String current, final JSONObject parameter) {
        TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                if (UnicornFacade.isInitialized()) {
                    ChatBridgeHolder.getInstance().dispatchEvent(activity, current, parameter);
                }
            }
        });
    }

}
