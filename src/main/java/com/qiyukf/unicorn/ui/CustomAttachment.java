/*
 * Serializes custom attachments to JSON by reflection and recovers them from content strings
 * through the notification parser. buildJson writes the type under "cmd", then packFields walks
 * the runtime class's declared fields; convertValue turns nested AttachmentItem values into JSON
 * objects through toJson, which calls packFields on the item itself.
 */
package com.qiyukf.unicorn.ui;

import android.text.TextUtils;

import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.BotProductAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import im.sdk.lib.util.JsonUtil;
import app.im.session.model.attachment.AttachmentItem;
import app.im.session.model.attachment.base.BaseAttachment;

/**
 * The JsonField annotation on the concrete subclass gives the type and enabled flag, and
 * JsonKey-tagged fields become JSON keys.
 */
public abstract class CustomAttachment extends BaseAttachment {

    public static CustomAttachment findAttachment(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        // Each parseContent call parses the content again; a non-null result that is another
        // attachment type also yields null.
        if (NotificationParser.getInstance().parseContent(content) == null || !(NotificationParser.getInstance().parseContent(content) instanceof CustomAttachment)) {
            return null;
        }
        return (CustomAttachment) NotificationParser.getInstance().parseContent(content);
    }

    @Override
    public String getContent() {
        // Without a Context the fixed English label is returned instead of the string resource.
        return BotProductAdapter.getContext() != null ? BotProductAdapter.getContext().getString(R.string.ysf_msg_notify_custom_default) : "custom message";
    }

    public boolean isEnabled() {
        // The annotation is read from the runtime subclass, so enabled needs both the annotation
        // and its enabled flag set.
        JsonField flag = getClass().getAnnotation(JsonField.class);
        if (flag != null && flag.enabled()) {
            return true;
        }
        return false;
    }

    public final int getType() {
        JsonField flag = getClass().getAnnotation(JsonField.class);
        if (flag != null) {
            return flag.value();
        }
        // A subclass without JsonField reports type 0 and counts as disabled.
        return 0;
    }

    protected JSONObject toJson(AttachmentItem item) {
        JSONObject json = new JSONObject();
        packFields(json, item);
        return json;
    }

    @Override
    public String toJsonString(boolean send) {
        return buildJson(send).toString();
    }

    protected JSONObject buildJson(boolean send) {
        JSONObject json = new JSONObject();
        // "cmd" holds the JsonField value, and the other keys come from JsonKey.
        JsonUtil.put(json, "cmd", getType());
        packFields(json, this);
        return json;
    }

    // Copies every non-null field tagged with JsonKey into the JSON object.
    private void packFields(JSONObject json, Object obj) {
        // getDeclaredFields covers only fields declared in the object's own class, so tagged
        // fields inherited from a superclass are not packed.
        for (Field field : obj.getClass().getDeclaredFields()) {
            JsonKey key = field.getAnnotation(JsonKey.class);
            if (key != null) {
                try {
                    field.setAccessible(true);
                    Object value = field.get(obj);
                    if(value!=null) {
                        json.put(keyOf(key), convertValue(value));
                    }
                } catch (Exception e) {
                    // A field that fails to read or convert is printed and skipped, and the loop
                    // continues with the remaining fields.
                    e.printStackTrace();
                }
            }
        }
    }

    // Items are turned into JSON objects; lists are converted into a copy.
    private Object convertValue(Object value) {
        if (value instanceof AttachmentItem) {
            return toJson((AttachmentItem) value);
        }
        if (value instanceof List) {
            // Elements that are not items stay as they are, so [item, "x"] becomes [JSONObject,
            // "x"]; lists nested inside the list are not converted.
            List list = new ArrayList((List) value);
            for (int i = 0; i < list.size(); i++) {
                Object obj = list.get(i);
                if (obj instanceof AttachmentItem) {
                    list.set(i, toJson((AttachmentItem) obj));
                }
            }
            return list;
        }
        return value;
    }
}
