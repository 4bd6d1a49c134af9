package app.im.session.model.attachment.base;

import com.qiyukf.unicorn.ui.JsonKey;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.im.session.model.attachment.AttachmentItem;
import app.im.session.sdk.msg.attachment.MsgAttachment;

/**
 * Base of the message attachments: fields tagged with JsonKey are filled from the JSON content,
 * then parseJson reads what the tags leave out.
 */
public abstract class BaseAttachment implements MsgAttachment {

    public void fromJson(JSONObject json) {
        if (json == null) {
            return;
        }
        readFields(this, json);
        parseJson(json);
    }

    protected void parseJson(JSONObject json) {
    }

    public abstract String getContent();

    public abstract String toJsonString(boolean send);

    public boolean isAvailable() {
        return false;
    }

    public static String keyOf(JsonKey key) {
        return !key.value().isEmpty() ? key.value() : !key.key().isEmpty() ? key.key() : !key.name().isEmpty() ? key.name() : key.jsonKey();
    }

    // Fields declared on the runtime class only, the same set that CustomAttachment packs.
    public static void readFields(Object target, JSONObject json) {
        for (Field field : target.getClass().getDeclaredFields()) {
            JsonKey key = field.getAnnotation(JsonKey.class);
            if (key == null || !json.has(keyOf(key)) || json.isNull(keyOf(key))) {
                continue;
            }
            try {
                field.setAccessible(true);
                Object value = convert(json.get(keyOf(key)), field.getType(), field.getGenericType());
                if (value != null) {
                    field.set(target, value);
                }
            } catch (Exception e) {
                // a field of another shape keeps its default
            }
        }
    }

    private static Object convert(Object value, Class<?> type, Type generic) throws Exception {
        if (type == String.class) {
            return String.valueOf(value);
        }
        if (type == int.class || type == Integer.class) {
            return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(String.valueOf(value));
        }
        if (type == long.class || type == Long.class) {
            return value instanceof Number ? ((Number) value).longValue() : Long.parseLong(String.valueOf(value));
        }
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            double d = value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(String.valueOf(value));
            return type == float.class || type == Float.class ? (Object) (float) d : d;
        }
        if (type == boolean.class || type == Boolean.class) {
            return value instanceof Boolean ? value : "1".equals(String.valueOf(value)) || "true".equals(String.valueOf(value));
        }
        if (type == JSONObject.class || type == JSONArray.class) {
            return type.isInstance(value) ? value : null;
        }
        if (List.class.isAssignableFrom(type) && value instanceof JSONArray) {
            Type item = generic instanceof ParameterizedType ? ((ParameterizedType) generic).getActualTypeArguments()[0] : Object.class;
            Class<?> itemClass = item instanceof Class ? (Class<?>) item : Object.class;
            List<Object> list = new ArrayList<>();
            JSONArray array = (JSONArray) value;
            for (int i = 0; i < array.length(); i++) {
                list.add(itemClass == Object.class ? array.get(i) : convert(array.get(i), itemClass, itemClass));
            }
            return list;
        }
        if (AttachmentItem.class.isAssignableFrom(type) && value instanceof JSONObject) {
            java.lang.reflect.Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object item = constructor.newInstance();
            readFields(item, (JSONObject) value);
            return item;
        }
        return null;
    }
}
