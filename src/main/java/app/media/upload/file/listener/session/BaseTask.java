/*
 * A single-method check that decides whether a given message is accepted.
 */
package app.media.upload.file.listener.session;

import com.qiyukf.nimlib.sdk.msg.model.u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e;

public interface BaseTask {

    boolean accept(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message);

}
