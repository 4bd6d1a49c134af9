package app.core.AbortableCallback.engine.base.common;

import java.io.Serializable;

/** The selections a rule applies to; its users call nothing on it. */
public class ChatMessage2 implements Serializable {
    private static final long serialVersionUID = 1L;
}
