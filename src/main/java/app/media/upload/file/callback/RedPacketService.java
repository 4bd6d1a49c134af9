/*
 * Annotated service interface whose single method returns a PendingResult holding a string
 * payload.
 */
package app.media.upload.file.callback;

import com.qiyukf.nimlib.apt.annotation.NIMService;

import app.media.upload.file.PendingResult;

@NIMService(value = "红包服务")
public interface RedPacketService {
    PendingResult<String> getPayload();
}
