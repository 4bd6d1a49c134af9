package app.message.content.summary.BaseTask;

import org.json.JSONObject;

import java.lang.reflect.Field;

import app.message.content.summary.BaseTask.AbortableCallback.AbortableCallback;

/**
 * Fills the fields of a received object that carry a JSON key annotation from the message.
 */
public final class AckRequest {
    public static void inbound(Object target, JSONObject message) {
        if (target == null || message == null) {
            return;
        }
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                AbortableCallback key = field.getAnnotation(AbortableCallback.class);
                if (key == null || !message.has(key.value())) {
                    continue;
                }
                field.setAccessible(true);
                try {
                    field.set(target, valueOf(field.getType(), message, key.value()));
                } catch (IllegalAccessException | IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static Object valueOf(Class<?> type, JSONObject message, String key) {
        if (type == int.class || type == Integer.class) {
            return message.optInt(key);
        } else if (type == long.class || type == Long.class) {
            return message.optLong(key);
        } else if (type == boolean.class || type == Boolean.class) {
            return message.optBoolean(key);
        } else if (type == double.class || type == Double.class) {
            return message.optDouble(key);
        } else if (type == String.class) {
            return message.optString(key);
        }
        return message.opt(key);
    }
}
