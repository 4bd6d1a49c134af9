/*
 * Reads a mute flag from JSON after the parent class has parsed the shared fields.
 */
package app.media.upload.file.listener.session;

import org.json.JSONObject;

import app.media.upload.json.BaseNode;

public class AttachmentType extends ApiResult {

    private static final String setIntroduce = "mute";

    private boolean introduce;

    @Override
    public void parseJson(JSONObject json) {
        super.parseJson(json);

        // With no "mute" key the flag keeps its earlier value, which starts as false; {"mute":1}
        // gives true, while 0 or 2 give false.
        if (json.has(setIntroduce)) {
            introduce = BaseNode.getInt(json, setIntroduce) == 1;
        }
    }

    public boolean isIntroduce() {
        return introduce;
    }
}
