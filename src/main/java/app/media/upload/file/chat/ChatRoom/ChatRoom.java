/*
 * Adds an extension map to AppContextHolder, decoded by Cursor2 from the attach string when
 * loadJson sees that key.
 */
package app.media.upload.file.chat.ChatRoom;

import java.util.Map;

import org.json.JSONObject;

import app.media.upload.json.BaseNode;
import app.media.upload.JsonBinder.Cursor2;

public abstract class ChatRoom extends AppContextHolder {
    private static final String ATTACH = "attach";

    protected Map<String, Object> extension;

    public Map<String, Object> getExtension() {
        return this.extension;
    }

    @Override
    public void loadJson(JSONObject obj) {
        // Without an attach key the map keeps its prior value, which is null on a new object.
        if (obj.has(ATTACH)) {
            this.extension = Cursor2.fromJson(BaseNode.getString(obj, ATTACH));
        }
    }
}
