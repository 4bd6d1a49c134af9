/*
 * Partial TextFormatter whose formatText and formatSummary are final, so subclasses supply
 * buildTitle and buildSummary instead and must still implement formatContent and formatMessage
 * from the interface.
 */
package app.media.upload.file.chat;

import com.qiyukf.nimlib.sdk.msg.model.u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e;

public abstract class BaseTask implements TextFormatter {
    @Override
    public final String formatText(String text, u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message) {
        return null;
    }

    public abstract CharSequence buildTitle(String text, u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message);

    public abstract CharSequence buildSummary(String text, u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message);

    @Override
    public final String formatSummary(String text, u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message) {
        return null;
    }
}
