package com.qiyukf.unicorn.app.request;

import com.qiyukf.unicorn.ui.CustomAttachment;
import com.qiyukf.unicorn.ui.JsonField;
import com.qiyukf.unicorn.ui.JsonKey;

/**
 * Command 11142: what the server sent in this session has been read.
 */
@JsonField(value = 11142)
public final class ReadSessionRequest extends CustomAttachment {
    @JsonKey(value = "sessionid")
    private String sessionId;

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
