/*
 * Collects ids from a push JSON body after PushBase's fields are read, and the "ids" array takes
 * priority over a single "id".
 */
package app.media.upload.file.holder.session;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.media.upload.file.model.base.PushBase;
import app.media.upload.json.BaseNode;

public class ApiResult extends PushBase {

	private ArrayList<String> idList;

	public ArrayList<String> getIdList() {
		return idList;
	}
	private final static String position = "id";
	private final static String setLevel = "ids";

	@Override
	public void parseFields(JSONObject json) {
		super.parseFields(json);
		// If neither key is present, idList keeps its prior value, which is null if nothing was
		// ever parsed.
		if (json.has(setLevel)) {
			JSONArray arr = BaseNode.getJsonArray(json, setLevel);
			idList = new ArrayList<String>(arr.length());
			// Elements are read as strings in array order.
			for (int i = 0; i < arr.length(); i++)
				idList.add(BaseNode.getStringAt(arr, i));
		} else if (json.has(position)) {
			// For example, {"id":"7"} yields the list ["7"].
			idList = new ArrayList<String>(1);
			idList.add(BaseNode.getString(json, position));
		}
	}
}
