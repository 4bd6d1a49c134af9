/*
 * Message type for lock-channel results, bound to AckRequest both as its BaseMessage parameter and
 * as its attachment type.
 */
package app.framework.core.base.service.ipc.channel.lock;

import androidx.annotation.NonNull;

import app.framework.core.base.service.ipc.channel.api.AttachmentType;
import app.framework.core.base.service.message.BaseMessage;
import app.framework.core.base.service.message.IPCMsg;

public final class ApiResult extends BaseMessage<AckRequest>
    implements AttachmentType<AckRequest> {

  public ApiResult() {}

  /**
   * Every instance returns the same lock unique-id constant, whichever constructor built it.
   */
  @Override
  public final IPCMsg getAck() {
    return IPCMsg.IPC_LOCK_UNIQUE_ID;
  }

  /**
   * The non-null value goes straight to BaseMessage; the no-argument constructor adds no state of
   * its own.
   */
  public ApiResult(@NonNull String value) {
    super(value);
  }
}
