package app.message.content.remote.response.core;

import org.json.JSONObject;

/**
 * Takes a message the server pushed as JSON.
 */
public interface ApiResult {
    void handle(JSONObject message);
}
