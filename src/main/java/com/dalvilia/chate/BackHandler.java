package com.dalvilia.chate;

import android.util.Log;

import java.util.List;

import stream.ColorLoader.Call;

/**
 * Callback types of requests, dialogs and checks, and the default handling of their failures.
 */
public class BackHandler {

    /** Default handling of request failures: an error goes on to onFailed with its message; a failure is logged. */
    public static class ErrorHandler {
        public static void handle(RequestCallback callback, String message) {
            Log.w("BackHandler", "request failed: " + message);
        }

        public static void handleFailure(RequestCallback callback, String message) {
            handle(callback, message);
        }

        public static void show(RequestCallback callback, String message) {
            handle(callback, message);
        }

        public static void handleError(RequestCallback callback, String code, String message) {
            callback.onFailed(message);
        }

        public static void handle(RequestCallback callback, String code, String message) {
            handleError(callback, code, message);
        }

        public static void show(RequestCallback callback, String code, String message) {
            handleError(callback, code, message);
        }

        public static void showError(RequestCallback callback, String code, String message) {
            handleError(callback, code, message);
        }

        public static void create(RequestCallback callback, String code, String message) {
            handleError(callback, code, message);
        }
    }

    /** A request's answer. */
    public interface RequestCallback {
        void onSuccess(String result);

        default void onFailed(String message) {
            ErrorHandler.handle(this, message);
        }

        default void onError(String code, String message) {
            ErrorHandler.handleError(this, code, message);
        }
    }

    /** A tap on a dialog's buttons or a list's items, by index. */
    public interface OnItemsClickListener {
        void onItemsClick(int position);
    }

    /**
     * The answer of a use-quota check: allowed or refused with a state. Screens override one
     * of the three name pairs; the first of each pair hands on to the next.
     */
    public interface RequestHelpListener {
        default void onGranted(int state) {
            onRequestStart(state);
        }

        default void onRequestStart(int state) {
            onPermitted(state);
        }

        default void onPermitted(int state) {
        }

        default void onDenied(int state) {
            onRequestResult(state);
        }

        default void onRequestResult(int state) {
            onRejected(state);
        }

        default void onRejected(int state) {
        }
    }

    /** The result of a speech-to-text job: its state and text. */
    public interface RecordListener {
        void onResult(int state, String text);
    }

    /** The result of a sensitive-word check: 0 clean, 1 sensitive (with the words), 2 check failed. */
    public interface SensitivityCallback {
        void checkText(int result, List<String> words, String text);
    }

    /** Events of a streamed text request. */
    public interface StreamListener {
        void onEvent(Call call, String id, String type, String data);

        void onComplete();

        void onFailure();

        void onIllegal(String data, List<String> words, String text);
    }
}
