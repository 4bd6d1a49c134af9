package com.dalvilia.baseutils;

import android.content.Context;
import android.widget.Toast;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small shared helpers: toasts, time formatting, id encoding and character checks.
 */
public class BaseUtils {

    /** Short toasts; every name shows the text the same way. */
    public static class ToastUtil {
        public static void show(Context context, String text) {
            if (context != null && text != null) Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
        }

        public static void show(Context context, int stringId) {
            show(context, context.getString(stringId));
        }

        public static void showToast(Context context, String text) {
            show(context, text);
        }

        public static void create(Context context, String text) {
            show(context, text);
        }

        public static void NO_TAG(Context context, String text) {
            show(context, text);
        }

        public static void showRes(Context context, int stringId) {
            show(context, stringId);
        }
    }

    public static class TimeFormatter {
        /** Formats a time given in seconds since 1970 with the pattern. */
        public static String format(String seconds, String pattern) {
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(Long.parseLong(seconds) * 1000L));
        }
    }

    /** Encodes ids into a fixed-length form: the MD5 hex digest; empty stays empty. */
    public static class ParamEncoder {
        public static String encode(String value) {
            if (value == null || value.isEmpty()) return "";
            try {
                StringBuilder sb = new StringBuilder();
                for (byte b : MessageDigest.getInstance("MD5").digest(value.getBytes(StandardCharsets.UTF_8))) {
                    sb.append(String.format("%02x", b));
                }
                return sb.toString();
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }

        public static String encodeName(String name) {
            return encode(name);
        }

        public static String getPosition(String value) {
            return encode(value);
        }
    }

    public static class AttachmentType {
        public static boolean isNumber(String s) {
            return s != null && s.matches("[0-9]+");
        }

        public static boolean isLetter(char c) {
            return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
        }
    }
}
