/*
 * Fallback view for unresolved messages: shows the unknown-message layout and binds no views or
 * data.
 */
package app.message.chat.ui.audio;

import com.qiyukf.unicorn.R;

public class ChatMessage2 extends BaseAction {
    @Override
    protected int getLayoutId() {
        return R.layout.ysf_message_item_unknown;
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void bindData() {

    }
}
