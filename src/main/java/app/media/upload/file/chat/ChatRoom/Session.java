/*
 * Models a session with a type, a status, a channel id and a list of per-account durations. It is
 * built either by parse from a JSON string or by the Builder, and toJson writes it back under the
 * keys that parse reads. Duration handles one list entry in each direction, reading and writing
 * accid and duration. Reads use the optX methods and exceptions are caught, so bad input gives a
 * default object rather than an error.
 */
package app.media.upload.file.chat.ChatRoom;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Session implements ApiResult {
    private List<Duration> durations;
    private int            type;
    private int            status;
    private long           channelId;

    public static Session parse(String json) {
        Session result = new Session();


        // Fields are assigned only after every read succeeds, so malformed JSON, which makes the
        // JSONObject constructor throw, returns a Session with type, status and channelId at 0 and
        // durations null.
        try {
            JSONObject obj = new JSONObject(json);
            int tType = obj.optInt("type");
            long chId = obj.optLong("channelId");
            int status1 = obj.optInt("status");
            List<Duration> tDurations = new LinkedList<Duration>();
            JSONArray tss = obj.optJSONArray("durations");
            if (tss != null) {
                for (int i = 0; i < tss.length(); i++) {
                    JSONObject ab = tss.optJSONObject(i);
                    // Array entries that are not objects are skipped, so [{...}, 5] yields one
                    // Duration.
                    if (ab != null) {
                        tDurations.add(Duration.count(ab));
                    }
                }
            }

            result.type = tType;
            result.channelId = chId;
            result.status = status1;
            result.durations = tDurations;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * scopeAll sets type, noTag sets channelId and position sets status. build copies these into a
     * new Session and hands over the list reference itself, so sessions built from one Builder
     * share one durations list.
     */
    public static final class Builder {
        private List<Duration> length = new LinkedList<Duration>();
        private int            scopeAll;
        private long           noTag;
        private int            position;

        public final Builder scopeAll(int type) {
            this.scopeAll = type;
            return this;
        }

        public final Builder noTag(long channelId) {
            this.noTag = channelId;
            return this;
        }

        public final Builder position(int status) {
            this.position = status;
            return this;
        }

        public final Builder length(List<Duration> durations) {
            this.length = durations;
            return this;
        }

        public final Session build() {
            Session result = new Session();

            result.durations = this.length;
            result.type = this.scopeAll;
            result.channelId = this.noTag;
            result.status = this.position;

            return result;
        }
    }

    public int getType() {
        return type;
    }

    public List<Duration> getDurations() {
        return durations;
    }

    public long getChannelId() {
        return channelId;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public String toJson(boolean pretty) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("type", type);
            obj.put("channelId", channelId);
            obj.put("status", status);

            JSONArray durationArray = new JSONArray();
            // durations can be null after a failed parse or after length(null); an empty array is
            // written in that case, so the key is still present.
            if (durations != null) {
                for (Duration d : durations) {
                    durationArray.put(d.toJson());
                }
            }
            obj.put("durations", durationArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    public static class Duration implements Serializable {
        private String id;
        private int    duration;

        public static Duration count(JSONObject obj) {
            Duration result = new Duration();
            // Missing keys fall back to the defaults of optString and optInt, so an entry {} still
            // yields a Duration with duration 0.
            result.id = obj.optString("accid");
            result.duration = obj.optInt("duration");
            return result;
        }

        public String getId() {
            return id;
        }

        public JSONObject toJson() {
            JSONObject obj = new JSONObject();
            try {
                obj.put("accid", id);
                obj.put("duration", duration);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return obj;
        }

        public int getDuration() {
            return duration;
        }
    }
}
