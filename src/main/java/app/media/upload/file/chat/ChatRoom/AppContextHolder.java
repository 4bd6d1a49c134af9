/*
 * Base for results that carry a ParentNode link and load their state from a JSONObject; subclasses
 * must supply loadJson, while toJson here returns null unless overridden.
 */
package app.media.upload.file.chat.ChatRoom;

import org.json.JSONObject;

import app.media.upload.file.chat.model.ParentNode;

public abstract class AppContextHolder implements ApiResult {
    private ParentNode parent;

    public ParentNode getParent() {
        return parent;
    }

    public void setParent(ParentNode parent) {
        this.parent = parent;
    }

    // No-op.
    public final void
    getPosition(String string) {
    }

    @Override
    public String toJson(boolean pretty) {
        return null;
    }

    public abstract void loadJson(JSONObject obj);
}
