/*
 * Base view holder that formats a message's text, makes its links clickable, and reads an optional
 * action label and URL from the message extension. It then hands all of these to the subclass's
 * showAction.
 */
package com.qiyukf.unicorn.bridge.message.base.ack;

import android.content.Context;

import android.text.SpannableString;

import app.message.session.viewholder.widget.TextLinkHelper;
import com.qiyukf.nimlib.sdk.msg.model.Message2;
import com.qiyukf.uikit.session.emoji.u5b4eu9246u885au650fu85fdu8bb6;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.cache.SessionHelper;

import java.util.Map;

public abstract class  AckRequest extends AttachmentType {


    @Override
    public final void onBind(Message2 message, Context context) {

        CharSequence showContent;

        // Only session type 2 uses the three-argument formatter that also takes the session id.
        // Any other type takes the two-argument path.
        if (SessionHelper.getSessionType(message) == 2) {

            showContent = u5b4eu9246u885au650fu85fdu8bb6.玃軁快珙啧鑜牆畢(
                    context, message.getContent(),
                    message.getSessionId()
            );

        } else {

            showContent = u5b4eu9246u885au650fu85fdu8bb6.塱悀郩勵壈暠桕刴沵丞(
                    context, message.getContent()
            );
        }

        showContent = TextLinkHelper.sendCommand(context, new SpannableString(showContent));

        Map<String, Object> extension = message.getExtension2();
        String actionLabel = null;
        String actionEvent = null;
        // With no extension, both label and event stay null. If the extension has no "action", the
        // label falls back to ysf_know_str, and a missing "url" leaves the event null. Non-String
        // values throw ClassCastException on the cast.
        if (extension != null) {
            actionLabel =
                    message.getExtension2().get("action") != null ? (String) message.getExtension2().get("action") :
                            context.getString(R.string.ysf_know_str);
            actionEvent = message.getExtension2().get("url") != null ? (String) message.getExtension2().get("url") : null;
        }

        showAction(context, showContent, actionLabel, actionEvent);
    }

    /**
     * 展示正文
     *
     * @param content 正文
     */
    public abstract void showAction(Context context, CharSequence content, String actionLabel, String actionEvent);

}
