package com.qiyukf.nimlib.sdk.msg.model;

/**
 * A chat message (only what the messaging internals call so far).
 */
public interface u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e {
    String getSessionId();

    /** The attachment. */
    Object 楓曳飵軤刻枌薙幟();

    /** Whether the other is the same message. */
    boolean 嫆鵱朌璖棒纚饯拌飾曯任(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message);
}
