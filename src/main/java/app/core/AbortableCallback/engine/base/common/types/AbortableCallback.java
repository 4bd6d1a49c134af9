package app.core.AbortableCallback.engine.base.common.types;

import java.io.Serializable;

import app.core.AbortableCallback.engine.base.common.ChatMessage2;
import app.core.AbortableCallback.engine.base.common.ResponseInfo;

/** A rule: a value and the selections it applies to. */
public class AbortableCallback implements Serializable {
    private static final long serialVersionUID = 1L;

    public final ResponseInfo payload;
    public final ChatMessage2 selections;

    public AbortableCallback(ResponseInfo payload, ChatMessage2 selections) {
        this.payload = payload;
        this.selections = selections;
    }
}
