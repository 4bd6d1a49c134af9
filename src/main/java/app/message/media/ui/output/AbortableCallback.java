/*
 * Wraps one message so it can act as a Call. On each call, the item id and label are read from the
 * message's attachment cast to ItemAttachment. Two wrappers accept each other only when the held
 * message's own comparison passes for the other's message.
 */
package app.message.media.ui.output;

import com.qiyukf.nimlib.sdk.msg.model.u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e;

import app.message.media.model.output.FileUtils.Call;
import app.message.model.sdk.msg.attachment.ItemAttachment;

public class AbortableCallback implements Call {
    private u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e SCOPE_ALL;

    public AbortableCallback(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message) {
        this.SCOPE_ALL = message;
    }

    @Override
    public final long getItemId() {
        return ((ItemAttachment) this.SCOPE_ALL.楓曳飵軤刻枌薙幟()).enabled();
    }

    @Override
    public final String getLabel() {
        return ((ItemAttachment) this.SCOPE_ALL.楓曳飵軤刻枌薙幟()).getLabel();
    }

    public final u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e getMessage() {
        return this.SCOPE_ALL;
    }

    @Override
    public final boolean accept(Call call) {
        // isInstance is false for null and for other Call types, so those are never accepted.
        if (!AbortableCallback.class.isInstance(call)) {
            return false;
        }
        return this.SCOPE_ALL.嫆鵱朌璖棒纚饯拌飾曯任(((AbortableCallback) call).SCOPE_ALL);
    }
}
