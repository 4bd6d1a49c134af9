/*
 * Shows an image message with an optional action button under the picture. When content is bound,
 * the action object in the message's remote extension sets the button label and the url field.
 * setThumbSize reads that field to decide whether to make room for the button. The click listener
 * also reads it, at click time. Clicking the picture opens a viewer over the image messages in the
 * callback's list.
 */
package app.message.audio;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qiyukf.nimlib.sdk.msg.model.Message2;
import com.qiyukf.uikit.session.activity.WatchMessagePictureActivity;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.cache.SessionHelper;
import com.qiyukf.unicorn.u863au55bcu5f63u4f6du5ca0.u8034u9c55.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823_2;

import app.im.sdk.msg.model.constant.MsgType;
import app.message.sdk.msg.model.attachment.ImageAttachment;
import app.message.uikit.viewholder.audio.ChatRoom;
import im.sdk.lib.util.JsonUtil;
import app.message.model.sdk.msg.attachment.Output;

import java.util.ArrayList;

import org.json.JSONObject;

public class ThumbButtonViewHolder extends ChatRoom {
    protected TextView button;
    protected String url;

    protected String transformText(String str) {
        return str;
    }

    /**
     * Reads the url field when clicked rather than capturing it, so it follows whichever message
     * is currently bound.
     */
    protected View.OnClickListener clickListener = new View.OnClickListener() {
        // click to open the URL
        @Override
        public void onClick(View view) {
            SessionHelper.openUrl(id, url, "");
        }
    };

    /**
     * With no remote extension or no action entry, the URL is cleared and the button is hidden and
     * unwired, so a recycled holder keeps nothing from its last message.
     */
    private void updateButton() {
        if (setLevel.getRemoteExtension() == null || setLevel.getRemoteExtension().get("action") == null) {
            this.url = null;
            this.button.setOnClickListener(null);
            this.button.setVisibility(8);
            return;
        }
        JSONObject jSONObject = (JSONObject) setLevel.getRemoteExtension().get("action");
        if (jSONObject == null) {
            this.button.setOnClickListener(null);
            this.button.setVisibility(8);
        }
        this.button.setVisibility(0);

        // An empty or missing label falls back to the stock string resource.
        if (!TextUtils.isEmpty(JsonUtil.getString(jSONObject, "label"))) {
            this.button.setText(JsonUtil.getString(jSONObject, "label"));
        } else {
            this.button.setText(R.string.ysf_know_str);
        }
        this.url = JsonUtil.getString(jSONObject, "url");
        // Only a non-empty URL makes the button clickable; otherwise it shows its label but does
        // nothing.
        if (!TextUtils.isEmpty(this.url)) {
            this.button.setOnClickListener(this.clickListener);
        } else {
            this.button.setOnClickListener(null);
        }
    }

    protected int[] getBubblePadding() {
        Output output = (Output) setLevel.getAttachment();
        return new int[]{output.getLeftPadding(), output.getRightPadding()};
    }

    @Override
    protected void setupBody() {
        super.setupBody();
        this.button = (TextView) findViewById(R.id.tv_nim_message_item_thumb_button);
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.ysf_message_item_picture;
    }

    @Override
    protected void setupContent() {
        // The button and url are set first, so setThumbSize, run by super.setupContent, lays out
        // this message rather than the one bound before.
        updateButton();
        super.setupContent();
    }

    @Override
    protected void onContentClick() {
        // Collects image messages in list order and records where this one falls among them. For
        // [text, image A, text, image B] with B bound, the list is [A, B] and i is 1. The match is
        // by reference, and i stays 0 if this message is absent.
        ArrayList<Message2> arrayList = new ArrayList<>();
        int i = 0;
        for (Message2 message2 : getCallback().getMessages()) {
            if (message2.getMsgType() == MsgType.image.getValue()) {
                if (message2 == setLevel) {
                    i = arrayList.size();
                }
                arrayList.add(message2);
            }
        }
        WatchMessagePictureActivity.胭铨侢炨鈌(id, arrayList, i);
    }

    @Override
    protected void setThumbSize(u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823_2 imageSize) {
        // -2 is WRAP_CONTENT for both dimensions.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        if (TextUtils.isEmpty(this.url)) {
            layoutParams.gravity = 16;
            enabled.setLayoutParams(layoutParams);
            setViewSize(imageSize.鼾觛项塘灅荩钭蘸烞愯堣, imageSize.婡锉窦, this.player);
            return;
        }
        // 48 is Gravity.TOP, and 16 above is CENTER_VERTICAL. With a URL, the player grows by 152
        // to hold the button below the picture. For example, a w by 300 thumbnail gives a w by 452
        // player and a w by 152 button.
        layoutParams.gravity = 48;
        enabled.setLayoutParams(layoutParams);
        setViewSize(imageSize.鼾觛项塘灅荩钭蘸烞愯堣, imageSize.婡锉窦 + 152, this.player);
        setViewSize(imageSize.鼾觛项塘灅荩钭蘸烞愯堣, 152, this.button);
    }

    @Override
    protected String getThumbPath(String path) {
        return path;
    }

    @Override
    protected int[] getSize() {
        ImageAttachment attachment = (ImageAttachment) setLevel.getAttachment();
        return new int[]{attachment.getWidth(), attachment.getHeight()};
    }
}
