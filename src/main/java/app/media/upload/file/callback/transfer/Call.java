/*
 * Receives upload lifecycle events: start, progress as a byte count, completion, abort, or an
 * error message.
 */
package app.media.upload.file.callback.transfer;

public interface Call {
	void onStart();
	
	void onProgress(long totalBytesUploaded);
	
	void onComplete();
	
	void onAbort();
	
	void onError(String errorMessage);
}
