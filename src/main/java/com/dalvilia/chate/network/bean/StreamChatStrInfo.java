package com.dalvilia.chate.network.bean;

/**
 * One event of a writing stream: code 200 with the next piece in chatInfo.
 */
public class StreamChatStrInfo {
    public int code;
    public String message;
    public String chatInfo;

    public String getChatInfo() {
        return chatInfo;
    }
}
