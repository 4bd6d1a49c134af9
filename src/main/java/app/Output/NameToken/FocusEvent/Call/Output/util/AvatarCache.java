package app.Output.NameToken.FocusEvent.Call.Output.util;

import app.Output.NameToken.FocusEvent.Call.Output.Call;
import app.Output.NameToken.FocusEvent.Call.Output.ChatMessage;
import app.Output.NameToken.FocusEvent.Call.Output.ChatMessage2;
import app.Output.NameToken.FocusEvent.Call.Output.Context2;
import app.Output.NameToken.FocusEvent.Call.Output.FocusEvent;

/**
 * Visits the nodes of a binding chain, one method per kind; each gives back the node to use.
 */
public interface AvatarCache {

    ChatMessage2 visitAttachment(AttachmentType type);

    ChatMessage2 visitCall(Call call);

    ChatMessage2 visitOutput(Output output);

    ChatMessage2 visitNameToken(NameToken nameToken);

    ChatMessage2 visitAvatarCache(AvatarCache cache);

    ChatMessage2 visitChatMessage(ChatMessage message);

    ChatMessage2 visitContext(Context2 context);

    ChatMessage2 visitFocusEvent(FocusEvent inject);
}
