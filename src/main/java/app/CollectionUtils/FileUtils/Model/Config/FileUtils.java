package app.CollectionUtils.FileUtils.Model.Config;

import org.json.JSONObject;

import app.im.session.model.attachment.base.BaseAttachment;

/**
 * Fills an object's JsonKey fields from a JSON object, as attachments read theirs.
 */
public class FileUtils {

    public static void fromJson(Object target, JSONObject json) {
        BaseAttachment.readFields(target, json);
    }
}
