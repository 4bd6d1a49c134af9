/*
 * Shows a notification message as a single centred label. setupBody binds the label and applies
 * text size and colour from the ui config when they are set. setupContent hides the label for
 * empty text; otherwise it passes the text and the message's session id to a helper that fills the
 * label, then makes links clickable.
 */
package app.message.audio;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.BotProductAdapter;
import com.qiyukf.unicorn.bridge.AudioConfig;

/**
 * 通知类消息
 */
public class AttachmentType extends MsgViewHolderBase {

    private TextView enabled;

    /**
     * The movement method is set after the helper fills the label, so any link spans in the text
     * respond to taps.
     */
    private void setText(String text) {
        com.qiyukf.uikit.session.emoji.u5b4eu9246u885au650fu85fdu8bb6.噗趱敼損哳(id, enabled, text, setLevel.getSessionId());
        enabled.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void setupBody() {
        enabled = findViewById(R.id.ysf_message_item_notification_label);
        AudioConfig configOptions = BotProductAdapter.getConfig().uiConfig;
        if (configOptions != null) {
            // A size of 0 or less and a colour of exactly 0 are treated as unset, and the layout's
            // own values stay.
            if (configOptions.秺璉礪波滴袀秸杲蛘蜫濵 > 0) {
                enabled.setTextSize(configOptions.秺璉礪波滴袀秸杲蛘蜫濵);
            }
            if (configOptions.鄎蒅汄岌鋶 != 0) {
                enabled.setTextColor(configOptions.鄎蒅汄岌鋶);
            }
        }

    }

    /**
     * Subclasses can override this to show other text; setupContent calls it twice, so it should
     * return the same value each time.
     */
    protected String getText() {
        return setLevel.getContent();
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.ysf_message_item_notification;
    }

    @Override
    protected void setupContent() {
        // Null and empty text both count as empty here.
        if (TextUtils.isEmpty(getText())) {
            enabled.setVisibility(View.GONE);
        } else {
            enabled.setVisibility(View.VISIBLE);
            setText(getText());
        }
    }

    @Override
    protected boolean shouldShowHead() {
        return true;
    }

    @Override
    protected boolean isCenterContent() {
        return true;
    }
}
