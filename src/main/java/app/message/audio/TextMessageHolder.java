/*
 * Renders a text message bubble with an optional action button beneath it. setupBody looks up the
 * views once, records the body's layout padding and installs a touch listener. setupContent then
 * runs for each message: it styles the bubble by direction, builds the displayed spans, binds the
 * action from the remote extension and applies the touch-ban flag from the local extension.
 * bindAction writes the url field that the click listener reads later, and it restores the padding
 * recorded by setupBody.
 */
package app.message.audio;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.BotProductAdapter;
import com.qiyukf.unicorn.bridge.AudioConfig;
import com.qiyukf.unicorn.theme.ThemeManager;

import java.util.Map;

import org.json.JSONObject;

import im.sdk.lib.util.JsonUtil;
import app.message.session.viewholder.widget.FileUtils;
import com.qiyukf.unicorn.cache.SessionHelper;
import app.message.session.viewholder.widget.TextLinkHelper;

public class TextMessageHolder  extends MsgViewHolderBase {

    protected TextView textBody;
    protected FileUtils touchListener = null;
    protected ImageView richPicView;
    protected ImageView richGifView;
    private String url;
    private TextView urlButton;
    private TextView urlLine;
    private LinearLayout textParent;
    /**
     * Padding read from the inflated layout in setupBody, kept so bindAction can undo the 35-pixel
     * padding it applies to action messages.
     */
    private int textPaddingLeft, textPaddingTop, textPaddingRight, textPaddingBottom;

    protected int getBubbleMarginStart() {
        return 0;
    }

    protected int getBubbleMarginEnd() {
        return 0;
    }


    /**
     * The body is disabled only when the local extension maps text_msg_touch_is_ban_tag to a
     * Boolean true. A missing map, a missing key or a non-Boolean value such as the string "true"
     * leaves it enabled.
     */
    private void applyTouchBan() {
        Map<String, Object> localExtension = setLevel.getLocalExtension();
        if (localExtension != null && localExtension.get("text_msg_touch_is_ban_tag") != null
                && localExtension.get("text_msg_touch_is_ban_tag") instanceof Boolean
                && (Boolean) localExtension.get("text_msg_touch_is_ban_tag")) {
            textBody.setEnabled(false);
        } else {
            textBody.setEnabled(true);
        }
    }

    /**
     * Uses the same test as applyTouchBan: the base long-press handling runs unless the ban tag is
     * Boolean true.
     */
    @Override
    protected void onLongPress() {
        Map<String, Object> localExtension = setLevel.getLocalExtension();

        if (localExtension == null || localExtension.get("text_msg_touch_is_ban_tag") == null || !(localExtension.get("text_msg_touch_is_ban_tag") instanceof Boolean)
                || !((Boolean) localExtension.get("text_msg_touch_is_ban_tag"))) {
            super.onLongPress();
        }
    }


    /**
     * A config resource id above zero replaces the default right-bubble drawable; zero or a
     * negative value falls back to it.
     */
    protected int getRightBackgroundRes() {
        AudioConfig config = BotProductAdapter.getConfig().uiConfig;
        if (config != null && config.僆驥聫 > 0) {
            return config.僆驥聫;
        }
        return R.drawable.ysf_msg_blue_back_rigth_selector;
    }

    /**
     * Precedence is a nonzero config color, then the dark theme's text color parsed from its
     * string form, then white. Color.parseColor throws IllegalArgumentException on a string it
     * cannot parse.
     */
    private int getRightTextColor() {
        AudioConfig config = BotProductAdapter.getConfig().uiConfig;
        if (config != null && config.伝毟辨階裋娾恸鷽脼烊若 != 0) {
            return config.伝毟辨階裋娾恸鷽脼烊若;
        } else if (ThemeManager.getInstance().isDark()) {
            return Color.parseColor(ThemeManager.getInstance().getTheme().setMuteMode().getTextColor());
        }
        return Color.WHITE;
    }

    protected int getLeftBackgroundRes() {
        AudioConfig config = BotProductAdapter.getConfig().uiConfig;
        if (config != null && config.笋鴎棓 > 0) {
            return config.笋鴎棓;
        }
        return R.drawable.ysf_msg_back_left_selector;
    }

    /**
     * Same precedence as getRightTextColor, but it ends in black instead of white.
     */
    private int getLeftTextColor() {
        AudioConfig config = BotProductAdapter.getConfig().uiConfig;
        if (config != null && config.煁篪 != 0) {
            return config.煁篪;
        } else if (ThemeManager.getInstance().isDark()) {
            return Color.parseColor(ThemeManager.getInstance().getTheme().setMuteMode().getTextColor());
        }
        return Color.BLACK;
    }

    /**
     * A nonzero config link color for the message's direction wins. Otherwise the current text
     * color is reused if its RGB bits are nonzero: white 0xFFFFFFFF masks to 0xFFFFFF and is
     * returned, while opaque black 0xFF000000 masks to 0 and falls back to the blue link resource.
     */
    private int getLinkColor(TextView view) {
        AudioConfig config = BotProductAdapter.getConfig().uiConfig;
        if (config != null) {
            if (isFromOther() && config.剱仦菸醸搦娖哳敽詆鈄 != 0) {
                return config.剱仦菸醸搦娖哳敽詆鈄;
            } else if (!isFromOther() && config.谱崷雳沂 != 0) {
                return config.谱崷雳沂;
            }
        }
        int currentTextColor = view.getCurrentTextColor();
        if ((currentTextColor & 0x00ffffff) != 0) {
            return currentTextColor;
        }
        return view.getResources().getColor(R.color.ysf_text_link_color_blue);
    }


    @Override
    protected void setupContent() {
        applyBubbleStyle();
        setTextContent(textBody);
        // bindAction runs after applyBubbleStyle, so when an action is present its background
        // replaces the directional one chosen there.
        bindAction();
        applyTouchBan();
    }

    private void applyBubbleStyle() {
        if (isFromOther()) {
            textParent.setBackgroundResource(getLeftBackgroundRes());
            ThemeManager.getInstance().applyLeftBubbleStyle(textParent);
            textBody.setTextColor(getLeftTextColor());
        } else {
            textParent.setBackgroundResource(getRightBackgroundRes());
            ThemeManager.getInstance().applyRightBubbleStyle(textParent);
            textBody.setTextColor(getRightTextColor());
        }

        // Must follow setTextColor, because getLinkColor reads the text color that was just set.
        textBody.setLinkTextColor(getLinkColor(textBody));
    }

    @Override
    protected void setupBody() {
        textBody = (TextView) findViewById(R.id.nim_message_item_text_body);
        // Padding is captured here, before bindAction can change it, so later binds have the
        // layout's values to restore.
        textPaddingLeft = textBody.getPaddingLeft();
        textPaddingTop = textBody.getPaddingTop();
        textPaddingRight = textBody.getPaddingRight();
        textPaddingBottom = textBody.getPaddingBottom();
        urlButton = (TextView) findViewById(R.id.tv_nim_message_item_url_button);
        textParent = (LinearLayout) findViewById(R.id.ll_nim_message_item_text_parent);
        urlLine = (TextView) findViewById(R.id.tv_nim_message_item_url_line);
        richGifView = (ImageView) findViewById(R.id.message_item_rich_gif);
        touchListener = FileUtils.createTouchListener();
        textBody.setOnTouchListener(touchListener);
        richPicView = (ImageView) findViewById(R.id.iv_message_item_rich_pic);
        applyTextSize();
    }

    /**
     * 调整文字大小
     */
    private void applyTextSize() {
        AudioConfig config = BotProductAdapter.getConfig().uiConfig;
        // Only a size above zero is applied; TextView.setTextSize(float) treats the value as
        // scaled pixels.
        if (config != null && config.蔓訂耄霥嫺嫙傋罈黖踢 > 0.0F) {
            TextView textBody = (TextView) findViewById(R.id.nim_message_item_text_body);
            textBody.setTextSize(config.蔓訂耄霥嫺嫙傋罈黖踢);
        }
    }

    /**
     * 判断是文字消息还是emoji消息，判断url并设置
     *
     */
    protected void setTextContent(TextView textView) {
        SpannableString spannableString;
        // There are three ways to build the spans. When the static check on setLevel returns 2,
        // the content is combined with the session id; otherwise, if the emoji helper's test on
        // the content passes, the text view is passed in; otherwise the content is used alone.
        if (com.qiyukf.unicorn.u5222u7354u7812u4f67u9c11u5a6bu9bf5.u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e.鼾觛项塘灅荩钭蘸烞愯堣(setLevel) == 2) {
            spannableString = com.qiyukf.uikit.session.emoji.u5b4eu9246u885au650fu85fdu8bb6.玃軁快珙啧鑜牆畢(id, setLevel.getContent(),
                    setLevel.getSessionId());
        } else if (com.qiyukf.uikit.session.emoji.u5b4eu9246u885au650fu85fdu8bb6.棞佹掰檅嬚挋戸澀景鑯琿(setLevel.getContent())) {
            spannableString = com.qiyukf.uikit.session.emoji.u5b4eu9246u885au650fu85fdu8bb6.耴鱕(id, setLevel.getContent(), textBody);
        } else {
            spannableString = com.qiyukf.uikit.session.emoji.u5b4eu9246u885au650fu85fdu8bb6.塱悀郩勵壈暠桕刴沵丞(id, setLevel.getContent());
        }
        textView.setText(TextLinkHelper.sendCommand(id, spannableString));
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.ysf_message_item_text;
    }

    /**
     * 解析按钮选项
     */
    protected void bindAction() {
        // Restores the recorded padding first, so the 35-pixel padding below does not carry over
        // to a later message without an action.
        textBody.setPadding(textPaddingLeft, textPaddingTop, textPaddingRight, textPaddingBottom);
        // With no remote extension, or an action entry that is absent or not a JSONObject, the
        // button and its divider line are hidden and nothing else changes.
        if (setLevel.getRemoteExtension() == null) {
            urlButton.setVisibility(View.GONE);
            urlLine.setVisibility(View.GONE);
            return;
        } else if (setLevel.getRemoteExtension().get("action") == null || !(setLevel.getRemoteExtension().get("action") instanceof JSONObject)) {
            urlButton.setVisibility(View.GONE);
            urlLine.setVisibility(View.GONE);
            return;
        }
        JSONObject action = (JSONObject) setLevel.getRemoteExtension().get("action");
        urlButton.setVisibility(View.VISIBLE);
        urlLine.setVisibility(View.VISIBLE);
        AudioConfig config = BotProductAdapter.getConfig().uiConfig;
        // A config value above zero supplies the drawable and keeps the original padding;
        // otherwise the default left drawable is used with 35 pixels on every side.
        if (config != null && config.笋鴎棓 > 0) {
            textParent.setBackgroundResource(config.笋鴎棓);
        } else {
            textBody.setPadding(35, 35, 35, 35);
            textParent.setBackgroundResource(R.drawable.ysf_msg_back_left_selector);
        }
        // An empty or missing label falls back to the ysf_know_str string resource.
        if (!TextUtils.isEmpty(JsonUtil.getString(action, "label"))) {
            urlButton.setText(JsonUtil.getString(action, "label"));
        } else {
            urlButton.setText(R.string.ysf_know_str);
        }
        url = JsonUtil.getString(action, "url");
        if (!TextUtils.isEmpty(url)) {
            urlButton.setOnClickListener(urlClickListener);
        }

    }

    /**
     * 打开链接
     */
    protected View.OnClickListener urlClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Reads the url field at click time, so the click opens the value stored by the most
            // recent bindAction.
            SessionHelper.openUrl(id, url, "");
        }
    };

}
