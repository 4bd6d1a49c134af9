/*
 * Rewrites a visited chain so that a call whose handler is a matcher with an empty tag gets a
 * matcher carrying the base node's tag. visitBaseNode stores that tag, then visits the next node.
 * Name-token and context nodes pass the visit on to their handler, and visitCall does the rewrite.
 * The tag must be stored before visitCall runs, or the new matcher gets null.
 */
package app.Output.NameToken.FocusEvent.Call.impl.NameToken.impl;

import app.Output.NameToken.FocusEvent.Call.Output.ResponseInfo;
import app.Output.NameToken.FocusEvent.Call.Output.util.AvatarCache;
import app.Output.NameToken.FocusEvent.Call.Output.util.AttachmentType;
import app.Output.NameToken.FocusEvent.Call.Output.Context2;
import app.Output.NameToken.FocusEvent.Call.Output.ChatMessage;
import app.Output.NameToken.FocusEvent.Call.Output.Matcher;
import app.Output.NameToken.FocusEvent.Call.Output.ChatMessage2;
import app.Output.NameToken.FocusEvent.Call.Output.BaseNode;
import app.Output.NameToken.FocusEvent.Call.Output.FocusEvent;
import app.Output.NameToken.FocusEvent.Call.Output.util.Output;

// gives matchers with an empty tag the tag recorded by visitBaseNode
class Call extends BaseNode implements AvatarCache{
    /**
     * Written by visitBaseNode and read by visitCall; a later base node overwrites it.
     */
    private String NO_TAG;
    Call(FocusEvent scope) { super(scope); }

    @Override
    public ChatMessage2 visitAttachment(AttachmentType type) {
        // Attachment, output, avatar-cache, chat-message and focus-event nodes are not handled;
        // visiting any of them throws Error.
        throw new Error();
    }

    @Override
    public ChatMessage2 visitCall(app.Output.NameToken.FocusEvent.Call.Output.Call call) {
        ResponseInfo handler = call.handler;
        if (!(handler instanceof Matcher)) { return call; }
        Matcher matcher = (Matcher)handler;
        if (!matcher.tag.equals("")) { return call; }
        // Keeps the matcher value and the call's next node; only the tag changes.
        return NameToken.of(new Matcher(NO_TAG, matcher.value), call.next);
    }

    @Override
    public ChatMessage2 visitOutput(Output output) {
        throw new Error();
    }

    @Override
    public ChatMessage2 visitNameToken(app.Output.NameToken.FocusEvent.Call.Output.util.NameToken nameToken) {
        return nameToken.handler.visit(this);
    }

    @Override
    public ChatMessage2 visitAvatarCache(AvatarCache cache) {
        throw new Error();
    }

    @Override
    public ChatMessage2 visitChatMessage(ChatMessage message) {
        throw new Error();
    }

    @Override
    public ChatMessage2 visitContext(Context2 context) {
        return context.handler.visit(this);
    }

    public ChatMessage2 visitBaseNode(app.Output.NameToken.FocusEvent.Call.Output.util.BaseNode node, ChatMessage2 next) {
        NO_TAG = node.tag;
        return next.visit(this);
    }

    @Override
    public ChatMessage2 visitFocusEvent(FocusEvent inject) {
        throw new Error();
    }
}
