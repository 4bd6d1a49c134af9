/*
 * Lets the implementer decide for each message whether to permit it, deny it or apply default
 * handling, by returning a Permission.
 */
package app.media.upload.file;

import com.qiyukf.nimlib.sdk.msg.model.u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e;

/**
 * 自定义消息控制接口
 */
public interface ChatMessage3 {
    Permission SCOPE_ALL(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message);

    enum Permission {
        // 允许
        PERMIT,
        // 默认处理
        DEFAULT,
        // 拒绝
        DENY
    }
}
