/*
 * Relays callbacks from a running task into the shared holders of its UploadRunnable and triggers
 * uploads or error reports through the AttachmentType.
 */
package app.logging.file;

import java.io.File;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.logging.file.task.StatusListener;
import app.logging.file.util.Logger;

class UploadListener implements StatusListener {
	final UploadRunnable owner;

	UploadListener(UploadRunnable owner) {
		this.owner = owner;
	}

	@Override
	public void onProgress(int code, long startIndex) {
		// The latest offset is kept so onFile can pass it along with the next file.
		owner.status[0] = code;
		owner.uploadedSize[0] = startIndex;
	}

	@Override
	public void onFile(File file) {
		owner.outer.uploadFile(file, owner.pulseKey, owner.uuid, owner.uploadedSize[0]);
	}

	@Override
	public void onStatusChange(String status, Map<String, String> info) {
		try {
			// Adds the uuid to the caller's info map itself before it is serialized.
			info.put("uuid", owner.uuid);
			JSONObject jsonObject = new JSONObject();
			if (info.size() > 0) {
				for (Map.Entry<String, String> entry : info.entrySet()) {
					String key = entry.getKey();
					String value = entry.getValue();
					jsonObject.put(key, value);
				}
			}
			String des = jsonObject.toString();

			// A repeated status overwrites its earlier JSON.
			owner.params.put(status, des);
			Logger.debug("UploadPulseService", "onStatusChange status= " + status);
			// Only this status is reported immediately; other statuses just stay in params.
			if (status.equals("logs_find_error")) {
				owner.outer.reportError(status, owner.pulseKey, owner.uuid, owner.params);
			}
		} catch (JSONException e) {
			Logger.error("UploadPulseService", "onStatusChange JSONException e=", e);
			// Records the failure under its own key so reportError reads it back from there.
			owner.params.put("json_exception", "put info error: json exception" + e);
			owner.outer.reportError("json_exception", owner.pulseKey, owner.uuid, owner.params);
		}
	}
}
