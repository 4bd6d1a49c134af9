package com.qiyukf.uikit.session.emoji;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.widget.TextView;

/**
 * A message text as the list shows it: emoji tags drawn as images, rich text (HTML) rendered, a
 * text that is one emoji alone drawn large.
 */
public final class u5b4eu9246u885au650fu85fdu8bb6 {

    /** rich text */
    public static SpannableString 玃軁快珙啧鑜牆畢(Context context, String content, String sessionId) {
        return new SpannableString(Html.fromHtml(content != null ? content : "", Html.FROM_HTML_MODE_LEGACY));
    }

    /** whether the text is one emoji alone */
    public static boolean 棞佹掰檅嬚挋戸澀景鑯琿(String content) {
        return content != null && (EmojiManager.isCustomEmoji(content) || EmojiManager.indexOf(content) >= 0);
    }

    /** one emoji alone, drawn twice the text's line height */
    public static SpannableString 耴鱕(Context context, String content, TextView textView) {
        return EmojiUtils.parseEmoji(context, content, textView.getLineHeight() * 2);
    }

    public static SpannableString 塱悀郩勵壈暠桕刴沵丞(Context context, String content) {
        return EmojiUtils.parseEmoji(context, content, null);
    }

    public static void 噗趱敼損哳(Context context, TextView textView, String content, String sessionId) {
        textView.setText(EmojiUtils.parseEmoji(context, content, null));
    }
}
