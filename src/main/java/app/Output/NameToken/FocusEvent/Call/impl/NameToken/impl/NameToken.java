package app.Output.NameToken.FocusEvent.Call.impl.NameToken.impl;

import app.Output.NameToken.FocusEvent.Call.Output.Call;
import app.Output.NameToken.FocusEvent.Call.Output.ChatMessage2;
import app.Output.NameToken.FocusEvent.Call.Output.Matcher;

/**
 * Builds chain links.
 */
final class NameToken {

    private NameToken() {
    }

    static ChatMessage2 of(Matcher matcher, ChatMessage2 next) {
        return new Call(matcher, next);
    }
}
