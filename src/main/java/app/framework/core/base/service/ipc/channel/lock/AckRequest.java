/*
 * Lock-channel task whose type parameters pair it with an ApiResult message and an
 * AbortableCallback; all its behaviour comes from BaseTask.
 */
package app.framework.core.base.service.ipc.channel.lock;

import androidx.annotation.NonNull;

import app.framework.core.base.service.ipc.channel.api.BaseTask;
import app.framework.core.base.service.ipc.channel.config.TaskConfig;

public class AckRequest extends BaseTask<ApiResult, AbortableCallback>
		implements Call {

	private static final String TAG = "\u68de\u4f79\u63b0\u6a85\u5b1a\u630b\u6238\u6f80\u666f\u946f\u743f";

	/**
	 * The TaskConfig must be non-null and is passed straight to BaseTask.
	 */
	public AckRequest(@NonNull TaskConfig config) {
		super(config);
	}
}
