package app.im.session.internal.store.task.session;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Where an interrupted upload resumes: the upload context the server gave and the bytes already
 * sent.
 */
public final class AckRequest {
    public String context;
    public long offset;

    public static String prev(AckRequest token) {
        try {
            return new JSONObject().put("context", token.context).put("offset", token.offset).toString();
        } catch (JSONException e) {
            return null;
        }
    }

    public static AckRequest fromString(String text) {
        try {
            JSONObject json = new JSONObject(text);
            AckRequest token = new AckRequest();
            token.context = json.optString("context", null);
            token.offset = json.optLong("offset");
            return token;
        } catch (JSONException e) {
            return null;
        }
    }
}
