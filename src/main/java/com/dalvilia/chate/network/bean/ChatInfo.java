package com.dalvilia.chate.network.bean;

import java.util.List;

/**
 * Reply of a one-shot writing request: code 200 with the text parts in data.results.
 */
public class ChatInfo {
    public int code;
    public String message;
    public String question;
    public String answer;
    public Data data;

    public static class Data {
        public List<String> results;
    }
}
