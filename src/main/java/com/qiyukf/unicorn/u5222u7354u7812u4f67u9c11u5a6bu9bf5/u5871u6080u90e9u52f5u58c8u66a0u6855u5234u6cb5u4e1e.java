package com.qiyukf.unicorn.u5222u7354u7812u4f67u9c11u5a6bu9bf5;

import com.qiyukf.nimlib.sdk.msg.model.Message2;

import java.util.regex.Pattern;

/**
 * The kind of a text message's content: 2 for rich text (HTML markup, as the staff's rich messages
 * carry), 1 for plain text.
 */
public final class u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e {
    private static final Pattern MARKUP = Pattern.compile("<(p|br|a|img|b|i|span|div)\\b[^>]*>", Pattern.CASE_INSENSITIVE);

    public static int 鼾觛项塘灅荩钭蘸烞愯堣(Message2 message) {
        return message.getContent() != null && MARKUP.matcher(message.getContent()).find() ? 2 : 1;
    }
}
