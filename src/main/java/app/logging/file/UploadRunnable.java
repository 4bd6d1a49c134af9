/*
 * Carries one upload's task parameters and shared holders onto a worker thread.
 */
package app.logging.file;

import java.util.Map;

import app.logging.file.task.BaseTask;

class UploadRunnable implements Runnable {
    final AttachmentType outer;
    final String pulseKey;
    final long startOffset;
    final long endOffset;
    final String uuid;
    /**
     * Holders that UploadListener writes; uploadedSize is read back in onFile and params in
     * reportError.
     */
    final long[] uploadedSize;
    final Map params;
    final int[] status;


    UploadRunnable(AttachmentType outer, String pulseKey, long startOffset, long endOffset, String uuid, long[] uploadedSize, Map params, int[] status) {
        this.outer = outer;
        this.pulseKey = pulseKey;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.uuid = uuid;
        this.uploadedSize = uploadedSize;
        this.params = params;
        this.status = status;
    }

    @Override
    public void run() {
		// Runs the task on this thread; the listener gets this instance so it can reach the
		// holders and outer.
		BaseTask.execute(pulseKey, startOffset, endOffset, new UploadListener(this));
	}
}
