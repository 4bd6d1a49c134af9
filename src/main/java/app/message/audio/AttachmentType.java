package app.message.audio;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.bridge.u5222u7354u7812u4f67u9c11u5a6bu9bf5_2;

/**
 * 通知类消息
 */
public class AttachmentType extends MsgViewHolderBase {

    private TextView enabled;

    /**
     * Link movement is set so links inside the text respond to taps.
     */
    private void setText(String text) {
        com.qiyukf.uikit.session.emoji.u5b4eu9246u885au650fu85fdu8bb6.噗趱敼損哳(id, enabled, text, setLevel.getSessionId());
        enabled.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void initViews() {
        enabled = view.findViewById(R.id.ysf_message_item_notification_label);
        // A null config keeps the layout's size and color.
        u5222u7354u7812u4f67u9c11u5a6bu9bf5_2 configOptions = com.qiyukf.unicorn.u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f.挪匋儡濧鑰坜獙穃琧暩().鴬汘敠摇酙饕篅垔寏髱挷;
        if (configOptions != null) {
            // Size applies only when positive; color only when nonzero, so 0 cannot select a
            // color.
            if (configOptions.秺璉礪波滴袀秸杲蛘蜫濵 > 0) {
                enabled.setTextSize(configOptions.秺璉礪波滴袀秸杲蛘蜫濵);
            }
            if (configOptions.鄎蒅汄岌鋶 != 0) {
                enabled.setTextColor(configOptions.鄎蒅汄岌鋶);
            }
        }

    }

    protected String getText() {
        return setLevel.getContent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ysf_message_item_notification;
    }

    @Override
    protected void bindContentView() {
        // Null or empty content hides the label instead of leaving an empty line.
        if (TextUtils.isEmpty(getText())) {
            enabled.setVisibility(View.GONE);
        } else {
            enabled.setVisibility(View.VISIBLE);
            setText(getText());
        }
    }

    @Override
    protected boolean showsSender() {
        return true;
    }

    @Override
    protected boolean showsBubble() {
        return false;
    }
}
