package app.session.core.service.msg;

import com.qiyukf.nimlib.sdk.msg.model.Message2;

import java.util.List;

import app.media.upload.file.ResultCallback;

/**
 * Observes the conversation's messages: each one that arrives, or that left or changed here.
 */
public interface ApiResult {
    void setEnabled(ResultCallback<List<Message2>> observer, boolean register);
}
