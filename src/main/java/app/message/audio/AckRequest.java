package app.message.audio;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.message.core.msg.model.attachment.MsgAttachment;
import app.message.core.msg.model.constant.MsgDirection;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.ui.activity.FileDownloadActivity;
import com.qiyukf.unicorn.widget.FileNameTextView;

/**
 * Renders a file message: icon from the file name, the name, and a size-plus-status line for
 * incoming files.
 */
public class AckRequest extends MsgViewHolderBase {

    private LinearLayout enabled;
    private ImageView ready;
    private FileNameTextView player;
    private TextView statusLabel;

    private void updateStatus(MsgAttachment attachment) {
        // 发出的文件消息不显示状态
        if (setLevel.intOption19() == MsgDirection.Out) {
            statusLabel.setVisibility(View.GONE);
            return;
        }
        statusLabel.setVisibility(View.VISIBLE);
        StringBuilder s = new StringBuilder();
        // The status reads as the size, two spaces, then one of three state labels.
        s.append(com.qiyukf.unicorn.u863au55bcu5f63u4f6du5ca0.u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f.u5657u8db1u657cu640du54f3.鼾觛项塘灅荩钭蘸烞愯堣(attachment.getSize()));
        s.append("  ");
        // Downloaded is tested first, so it wins if both this and the expired check hold.
        if (com.qiyukf.unicorn.u863au55bcu5f63u4f6du5ca0.u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f.u5a61u9509u7aa6.塱悀郩勵壈暠桕刴沵丞(setLevel)) {
            s.append(id.getString(R.string.ysf_msg_file_downloaded));
        } else if (com.qiyukf.unicorn.u863au55bcu5f63u4f6du5ca0.u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f.u5a61u9509u7aa6.焅訖醅嵿篧倜禮(setLevel)) {
            s.append(id.getString(R.string.ysf_msg_file_expired));
        } else {
            s.append(id.getString(R.string.ysf_msg_file_not_downloaded));
        }
        statusLabel.setText(s.toString());
    }

    private int getBackgroundRes() {
        if (isLeft()) {
            return R.drawable.ysf_msg_back_left_selector;
        }
        return R.drawable.ysf_msg_white_back_right_selector;
    }

    @Override
    protected void initViews() {
        enabled = findViewById(R.id.ll_content);
        ready =  findViewById(R.id.message_item_file_icon_image);
        player = findViewById(R.id.message_item_file_name_label);
        statusLabel = findViewById(R.id.message_item_file_status_label);
        // Colors are overridden only when this check holds; otherwise the layout's colors stay.
        if (com.qiyukf.unicorn.u6614u5349.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823.婡锉窦().孎鉆衚攏藽讶() ) {
            statusLabel.setTextColor(Color.parseColor(com.qiyukf.unicorn.u6614u5349.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823.婡锉窦().棺寫嫈钹錛转萨雽劅赁托().僆驥聫().噗趱敼損哳()));
            player.setColor(Color.parseColor(com.qiyukf.unicorn.u6614u5349.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823.婡锉窦().棺寫嫈钹錛转萨雽劅赁托().僆驥聫().岽牕给枍酤()));
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.ysf_message_item_file;
    }

    @Override
    protected void bindContentView() {
        enabled.setBackgroundResource(getBackgroundRes());
        // Called after the background resource is set, so that call does not undo it.
        com.qiyukf.unicorn.u6614u5349.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823.婡锉窦().噗趱敼損哳(enabled);
        // Unchecked cast: a different attachment type throws here, and a null one fails at getName
        // below.
        MsgAttachment attachment = (MsgAttachment) setLevel.getMessageState();
        int tt = com.qiyukf.unicorn.u863au55bcu5f63u4f6du5ca0.u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f.u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f.鼾觛项塘灅荩钭蘸烞愯堣(attachment.getName(),false);
        ready.setImageResource(tt);
        player.setText(attachment.getName());
        updateStatus(attachment);

    }

    @Override
    protected int getLeftPadding() {
        return 0;
    }

    @Override
    protected int getRightPadding() {
        return 0;
    }

    @Override
    protected void onViewClick() {
        // Uses the same checks as the labels: opens the download screen unless the file is expired
        // and not downloaded, in which case a click does nothing.
        if (com.qiyukf.unicorn.u863au55bcu5f63u4f6du5ca0.u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f.u5a61u9509u7aa6.塱悀郩勵壈暠桕刴沵丞(setLevel)) {
            FileDownloadActivity.羐媺芊讠螣腄阜镣騃(id, setLevel);
        } else if (!com.qiyukf.unicorn.u863au55bcu5f63u4f6du5ca0.u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f.u5a61u9509u7aa6.焅訖醅嵿篧倜禮(setLevel)) {
            FileDownloadActivity.羐媺芊讠螣腄阜镣騃(id, setLevel);
        }
    }

}
