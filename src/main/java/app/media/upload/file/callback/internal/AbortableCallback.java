/*
 * Lets upload callback code ask AbortPolicy, by error message, whether a failure can abort and
 * which abort code applies.
 */
package app.media.upload.file.callback.internal;

import app.media.core.abort.AbortPolicy;

// Static entry points that forward to AbortPolicy.
public class AbortableCallback {
	public static boolean canAbort(String errorMessage) {
		return AbortPolicy.canAbort(errorMessage);
	}
	
	public static int getAbortCode(String errorMessage) {
		return AbortPolicy.getAbortCode(errorMessage);
	}
}
