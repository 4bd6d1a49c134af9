/*
 * Defines a listener contract for handling messages: adding or removing one, starting work on one
 * with a flag, resetting, and reporting whether work is running.
 */
package app.picker.media.ui.bridge;

import com.qiyukf.nimlib.sdk.msg.model.u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e;

public interface BaseTask {
    void reset();

    boolean isRunning();

    void getLength(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message, boolean checked, boolean selected);

    boolean apply(boolean checked);

    void remove(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message);

    void add(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message);

    boolean start(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message, boolean checked);
}
