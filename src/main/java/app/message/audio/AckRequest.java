/*
 * Renders a file attachment message as a bubble with an icon, the file name and a status line.
 * setupBody binds four views and, in dark theme only, recolours the status and name labels.
 * setupContent depends on those views, so it must run after setupBody; it picks the bubble
 * background, fills the icon and name, then builds the status. Two checks on setLevel decide both
 * the status string and whether a tap opens FileDownloadActivity.
 */
package app.message.audio;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.im.sdk.msg.model.constant.Direction;
import app.media.upload.file.chat.attachment.Call;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.theme.ThemeManager;
import com.qiyukf.unicorn.ui.activity.FileDownloadActivity;
import com.qiyukf.unicorn.widget.FileNameTextView;

public class AckRequest extends MsgViewHolderBase {

    /**
     * Bubble container; setupContent gives it the background from getBackgroundRes and, for
     * incoming messages, the theme's left-bubble style.
     */
    private LinearLayout enabled;
    private ImageView ready;
    private FileNameTextView player;
    private TextView statusLabel;

    private void updateStatus(Call attachment) {
        // 发出的文件消息不显示状态
        if (setLevel.getDirect() == Direction.Out) {
            statusLabel.setVisibility(View.GONE);
            return;
        }
        // Both branches set visibility explicitly because the outgoing branch above hides this
        // same label.
        statusLabel.setVisibility(View.VISIBLE);
        StringBuilder s = new StringBuilder();
        s.append(com.qiyukf.unicorn.u863au55bcu5f63u4f6du5ca0.u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f.u5657u8db1u657cu640du54f3.鼾觛项塘灅荩钭蘸烞愯堣(attachment.getSizeBytes()));
        s.append("  ");
        // The first check wins, so a message passing both checks is labelled downloaded rather
        // than expired.
        if (com.qiyukf.unicorn.u863au55bcu5f63u4f6du5ca0.u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f.u5a61u9509u7aa6.塱悀郩勵壈暠桕刴沵丞(setLevel)) {
            s.append(id.getString(R.string.ysf_msg_file_downloaded));
        } else if (com.qiyukf.unicorn.u863au55bcu5f63u4f6du5ca0.u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f.u5a61u9509u7aa6.焅訖醅嵿篧倜禮(setLevel)) {
            s.append(id.getString(R.string.ysf_msg_file_expired));
        } else {
            s.append(id.getString(R.string.ysf_msg_file_not_downloaded));
        }
        statusLabel.setText(s.toString());
    }

    /**
     * Incoming messages get the left selector; any other message gets the white right selector.
     */
    private int getBackgroundRes() {
        if (isFromOther()) {
            return R.drawable.ysf_msg_back_left_selector;
        }
        return R.drawable.ysf_msg_white_back_right_selector;
    }

    @Override
    protected void setupBody() {
        enabled = findViewById(R.id.ll_content);
        ready =  findViewById(R.id.message_item_file_icon_image);
        player = findViewById(R.id.message_item_file_name_label);
        statusLabel = findViewById(R.id.message_item_file_status_label);
        // Color.parseColor throws IllegalArgumentException on an unparseable string, so the
        // theme's colour strings must be valid.
        if (ThemeManager.getInstance().isDark() ) {
            statusLabel.setTextColor(Color.parseColor(ThemeManager.getInstance().getTheme().setMuteMode().getHintColor()));
            player.setColor(Color.parseColor(ThemeManager.getInstance().getTheme().setMuteMode().getTextColor()));
        }

    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.ysf_message_item_file;
    }

    @Override
    protected void setupContent() {
        enabled.setBackgroundResource(getBackgroundRes());
        if (isFromOther()) {
            ThemeManager.getInstance().applyLeftBubbleStyle(enabled);
        }
        // Assumes every message shown here carries a Call attachment; any other type throws
        // ClassCastException.
        Call attachment = (Call) setLevel.getAttachment();
        int tt = com.qiyukf.unicorn.u863au55bcu5f63u4f6du5ca0.u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f.u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f.鼾觛项塘灅荩钭蘸烞愯堣(attachment.getName(),false);
        ready.setImageResource(tt);
        player.setText(attachment.getName());
        updateStatus(attachment);

    }

    /**
     * Both paddings are 0, so the file bubble gets no extra space on either side.
     */
    protected int getLeftPadding() {
        return 0;
    }

    protected int getRightPadding() {
        return 0;
    }

    @Override
    protected void onContentClick() {
        // Opens the activity when the first check passes or the second fails; only a message
        // failing the first and passing the second ignores the tap.
        if (com.qiyukf.unicorn.u863au55bcu5f63u4f6du5ca0.u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f.u5a61u9509u7aa6.塱悀郩勵壈暠桕刴沵丞(setLevel)) {
            FileDownloadActivity.羐媺芊讠螣腄阜镣騃(id, setLevel);
        } else if (!com.qiyukf.unicorn.u863au55bcu5f63u4f6du5ca0.u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f.u5a61u9509u7aa6.焅訖醅嵿篧倜禮(setLevel)) {
            FileDownloadActivity.羐媺芊讠螣腄阜镣騃(id, setLevel);
        }
    }

}
