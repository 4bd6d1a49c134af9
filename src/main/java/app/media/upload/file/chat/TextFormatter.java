/*
 * Declares four formatting methods over a message model; three also take a text argument. Because
 * it extends Serializable, implementations such as BaseTask subclasses need serializable fields to
 * be serialized.
 */
package app.media.upload.file.chat;

import com.qiyukf.nimlib.sdk.msg.model.u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e;

import java.io.Serializable;

public interface TextFormatter extends Serializable {

    String formatText(String text, u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message);

    String formatContent(String text, u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message);

    String formatMessage(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message);

    String formatSummary(String text, u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message);

}
