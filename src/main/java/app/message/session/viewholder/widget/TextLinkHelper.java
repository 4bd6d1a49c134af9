package app.message.session.viewholder.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.util.Linkify;

/**
 * Makes the web addresses, e-mail addresses and phone numbers in a message's text into links.
 */
public final class TextLinkHelper {
    public static CharSequence sendCommand(Context context, SpannableString text) {
        Linkify.addLinks(text, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS);
        return text;
    }
}
