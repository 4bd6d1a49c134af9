package sdk.base.session.module.base;

import androidx.fragment.app.Fragment;

import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.nimlib.sdk.msg.model.Message2;

import app.im.ui.panel.model.Call;
import lib.client.core.msg.model.types.SessionType;

/**
 * What the conversation hands its input panel: the fragment and activity it runs in, the session
 * (its id is also the panel's tag), the conversation's title and the proxy that sends messages.
 */
public class Container extends Call {
    public final String tag;
    public final SessionType sessionType;
    public final Proxy proxy;
    public final CharSequence title;

    /** Sends the panel's messages into the conversation. */
    public interface Proxy {
        void dispatchMessage(Message2 message, boolean humanOnly, boolean flag);

        /** Sends the message; false when it could not go (then the typed text stays). */
        boolean sendMessage(IMMessage message, boolean resend);
    }

    public Container(Fragment fragment, String sessionId, SessionType sessionType, Proxy proxy) {
        super(fragment, sessionId);
        this.tag = sessionId;
        this.sessionType = sessionType;
        this.proxy = proxy;
        this.title = activity != null ? activity.getTitle() : null;
    }
}
