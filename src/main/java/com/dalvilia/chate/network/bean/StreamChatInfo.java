package com.dalvilia.chate.network.bean;

import java.util.List;

/**
 * One event of the chat stream: code 200 with the next piece in chatInfo, or a refusal naming the
 * illegal texts.
 */
public class StreamChatInfo {
    public int code;
    public String message;
    public String chatInfo;
    public List<String> illegalTexts;

    public String getChatInfo() {
        return chatInfo;
    }

    public List<String> getIllegalTexts() {
        return illegalTexts;
    }
}
