/*
 * Immutable, serializable snapshot of a stored message, built either from a positional row reader
 * or from a JSON object whose keys "1" to "9" mirror the row positions. Both factories decode the
 * same nine fields in the same order, turn integer flags into booleans and parse the extension
 * text into a map, then hand everything to the full constructor. Once built, the record only
 * exposes its values through getters.
 */
package com.qiyukf.nimlib.sdk.msg.model;

import java.io.Serializable;
import java.util.Map;

import org.json.JSONObject;

public class MessageRecord implements Serializable {
    private final String sessionId;
    private final long timestamp;
    private final long seq;
    private final boolean muted;
    private final boolean needPush;
    private final String ext;
    private final String content;
    private final String attach;
    /**
     * Parsed from serialized text by both factories; the four-argument constructor leaves it null,
     * so callers must handle a null map.
     */
    private final Map<String, Object> extension;

    /**
     * Reads positions 1 through 9 of the row, and position 0 is never read. The order matches the
     * JSON keys used by fromJson, so a row and its JSON form with the same values decode to the
     * same fields.
     */
    public static MessageRecord fromRecord(app.CollectionUtils.FileUtils.Context2.Kind.FileUtils.Output cursor) {
        final String sessionId = cursor.getString(1);
        final long timestamp = cursor.getLong(2);
        final long seq = cursor.getLong(3);
        final String ext = cursor.getString(4);
        // Only a stored value of exactly 1 counts as true; 0, 2 or any other number gives false.
        final boolean muted = cursor.getInt(5) == 1;
        final boolean needPush = cursor.getInt(6) == 1;
        final String attach = cursor.getString(7);
        final String content = cursor.getString(8);
        final Map<String, Object> extension = app.CollectionUtils.FileUtils.Json.JsonBinder.parseMap(cursor.getString(9));

        return new MessageRecord(sessionId, timestamp, seq, ext, muted, needPush, attach, content, extension);
    }

    /**
     * Missing keys fall back to the org.json defaults: an empty string for text and 0 for numbers,
     * so both flags come out false when their keys are absent.
     */
    public static MessageRecord fromJson(JSONObject json) {
        final String sessionId = json.optString("1");
        final long timestamp = json.optLong("2");
        final long seq = json.optLong("3");
        final String ext = json.optString("4");
        final boolean muted = json.optInt("5") == 1;
        final boolean needPush = json.optInt("6") == 1;
        final String attach = json.optString("7");
        final String content = json.optString("8");
        final Map<String, Object> extension = app.CollectionUtils.FileUtils.Json.JsonBinder.parseMap(json.optString("9"));

        return new MessageRecord(sessionId, timestamp, seq, ext, muted, needPush, attach, content, extension);
    }

    /**
     * Builds a record with both flags false, empty attach and content, and no extension map.
     */
    public MessageRecord(String sessionId, long timestamp, long seq, String ext) {
        this(sessionId, timestamp, seq, ext, false, false, "", "", null);
    }

    public String getAttach() {
        return attach;
    }

    public String getContent() {
        return content;
    }

    public String getExt() {
        return ext;
    }

    public String getSessionId() {
        return sessionId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getSeq() {
        return seq;
    }

    public boolean isMuted() {
        return muted;
    }

    public boolean isNeedPush() {
        return needPush;
    }

    public Map<String, Object> getExtension() {
        return extension;
    }

    /**
     * Stores every argument as given, including the extension map reference, with no checks.
     */
    public MessageRecord(String sessionId, long timestamp, long seq, String ext, boolean muted, boolean needPush, String attach, String content, Map<String, Object> extension) {
        this.sessionId = sessionId;
        this.timestamp = timestamp;
        this.seq = seq;
        this.ext = ext;
        this.muted = muted;
        this.needPush = needPush;
        this.attach = attach;
        this.content = content;
        this.extension = extension;
    }
}
