package app.message.audio;

import com.qiyukf.unicorn.R;

public class CustomActionViewHolder extends MsgViewHolderBase {
    @Override
    protected boolean isBubbleVisible() {
        return false;
    }

    /**
     * Hides the five views with View.GONE (8), so this layout shows none of them.
     */
    @Override
    protected void findViews() {
        introduce.setVisibility(8);
        position.setVisibility(8);
        setIntroduce.setVisibility(8);
        path.setVisibility(8);
        muteMode.setVisibility(8);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ysf_message_action_custom_layout;
    }

    @Override
    protected void bindData() {
    }
}
