package app.message.audio;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qiyukf.nimlib.sdk.msg.model.u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e;
import com.qiyukf.uikit.session.activity.WatchMessagePictureActivity;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.image.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823_2;

import app.message.media.ui.media.ApiResult;
import app.message.model.json.JsonUtil;
import app.message.model.sdk.msg.MessageTypes;
import app.message.model.sdk.msg.attachment.Output;

import java.util.ArrayList;

import org.json.JSONObject;

public class ThumbButtonViewHolder extends ChatRoom {
    protected TextView button;
    protected String url;

    @Override
    protected String transformText(String str) {
        return str;
    }

    /**
     * This listener is attached only when url is non-empty, so openUrl always gets a non-empty
     * url.
     */
    protected View.OnClickListener clickListener = new View.OnClickListener() {
        // click to open the URL
        @Override
        public void onClick(View view) {
            ApiResult.openUrl(id, url, "");
        }
    };

    /**
     * The button is hidden when there is no "action" entry. Otherwise it is shown, labelled from
     * "label" or the default string, and clickable only when "url" is non-empty.
     */
    private void updateButton() {
        if (setLevel.魦憓裟蜂忧啊() == null || setLevel.魦憓裟蜂忧啊().get("action") == null) {
            this.button.setOnClickListener(null);
            this.button.setVisibility(8);
            return;
        }
        JSONObject jSONObject = (JSONObject) setLevel.魦憓裟蜂忧啊().get("action");
        if (jSONObject == null) {
            this.button.setOnClickListener(null);
            this.button.setVisibility(8);
        }
        // 0 is View.VISIBLE.
        this.button.setVisibility(0);

        if (!TextUtils.isEmpty(JsonUtil.getString(jSONObject, "label"))) {
            this.button.setText(JsonUtil.getString(jSONObject, "label"));
        } else {
            this.button.setText(R.string.ysf_know_str);
        }
        // Stored in a field because the click listener and layoutContent both read it.
        this.url = JsonUtil.getString(jSONObject, "url");
        if (!TextUtils.isEmpty(this.url)) {
            this.button.setOnClickListener(this.clickListener);
        } else {
            this.button.setOnClickListener(null);
        }
    }

    @Override
    protected int[] getBubblePadding() {
        // Assumes the attachment is an Output. It returns {left, right}.
        Output output = (Output) setLevel.楓曳飵軤刻枌薙幟();
        return new int[]{output.getLeftPadding(), output.getRightPadding()};
    }

    @Override
    protected void findViews() {
        super.findViews();
        this.button = (TextView) findViewById(R.id.tv_nim_message_item_thumb_button);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ysf_message_item_picture;
    }

    @Override
    protected void bindData() {
        super.bindData();
        updateButton();
    }

    @Override
    protected void openPicturePreview() {
        // Collects every image message in source order. i becomes the current message's position
        // in that list so the viewer opens on it. It stays 0 if the message is not found.
        ArrayList<u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e> arrayList = new ArrayList<>();
        int i = 0;
        for (u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message2 : getMessageSource().getMessages()) {
            if (message2.熕伣鐮() == MessageTypes.AttachmentType.image) {
                if (message2.嫆鵱朌璖棒纚饯拌飾曯任(setLevel)) {
                    // Read before add, so the size equals the index this message is about to get.
                    i = arrayList.size();
                }
                arrayList.add(message2);
            }
        }
        WatchMessagePictureActivity.胭铨侢炨鈌(id, arrayList, i);
    }

    @Override
    protected void layoutContent(u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823_2 imageSize) {
        // -2 is WRAP_CONTENT.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        // With no url there is no button strip, so the content is centred vertically (16). With a
        // url it is pinned to the top (48). The player gets 152 more, and the button gets a 152
        // strip. For example, 300 becomes 452.
        if (TextUtils.isEmpty(this.url)) {
            layoutParams.gravity = 16;
            enabled.setLayoutParams(layoutParams);
            bindMessage(imageSize.鼾觛项塘灅荩钭蘸烞愯堣, imageSize.婡锉窦, this.player);
            return;
        }
        layoutParams.gravity = 48;
        enabled.setLayoutParams(layoutParams);
        bindMessage(imageSize.鼾觛项塘灅荩钭蘸烞愯堣, imageSize.婡锉窦 + 152, this.player);
        bindMessage(imageSize.鼾觛项塘灅荩钭蘸烞愯堣, 152, this.button);
    }
}
