/*
 * Display holder for a custom action message that draws no bubble, binds no content, and hides
 * five inherited views when its body is set up.
 */
package app.message.audio;

import com.qiyukf.unicorn.R;

public class CustomActionViewHolder extends MsgViewHolderBase {
    @Override
    protected boolean shouldShowBubble() {
        return false;
    }

    @Override
    protected void setupBody() {
        // 8 is View.GONE, so these views take no space in the layout.
        introduce.setVisibility(8);
        position.setVisibility(8);
        setIntroduce.setVisibility(8);
        path.setVisibility(8);
        muteMode.setVisibility(8);
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.ysf_message_action_custom_layout;
    }

    @Override
    protected void setupContent() {
    }
}
