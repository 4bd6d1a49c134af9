/*
 * Holds a point with latitude, longitude and title, filled either through setters or by parsing a
 * JSON string with BaseNode, and written back to JSON under the same three keys. The key constants
 * are shared by parse and toJson, so both directions agree on names.
 */
package app.media.upload.file.chat.ChatRoom;

import org.json.JSONObject;

import app.media.upload.json.BaseNode;

public class AckRequest implements ApiResult {

    private static final String LAT   = "lat";
    private static final String TITLE = "title";
    private static final String LNG   = "lng";

    private double lat;
    private String title;
    private double lng;

    public AckRequest() {
    }

    public AckRequest(String data) {
        parse(data);
    }

    private void parse(String data) {
        JSONObject obj = BaseNode.parse(data);
        this.lat = BaseNode.getDouble(obj, LAT);
        this.lng = BaseNode.getDouble(obj, LNG);
        this.title = BaseNode.getString(obj, TITLE);
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLng() {
        return this.lng;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLat() {
        return this.lat;
    }

    @Override
    public String toJson(boolean pretty) {
        JSONObject object = new JSONObject();
        // If any put throws, the later keys are skipped and the partial object is still returned;
        // with lat as NaN, org.json rejects the value, so the output is just {}.
        try {
            object.put(LAT, lat);
            object.put(LNG, lng);
            object.put(TITLE, title);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object.toString();
    }
}
