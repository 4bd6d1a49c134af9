/*
 * Callback over an ApiResult that, as an AbortableCallback, matches the callback type AckRequest
 * tasks declare.
 */
package app.framework.core.base.service.ipc.channel.lock;

import androidx.annotation.NonNull;

import app.framework.core.base.service.ipc.channel.api.BaseCallback;

public class ApiResultCallback extends BaseCallback<ApiResult>
    implements AbortableCallback {

  private static final String TAG = "\u6e8c\u930c\u5a73\u5137\u85d4\u582b\u6ef7\u9bfa\u94a0\u7e70\u9710\u5194";

  /**
   * The result must be non-null and is handed straight to BaseCallback.
   */
  public ApiResultCallback(@NonNull ApiResult result) {
    super(result);
  }
}
