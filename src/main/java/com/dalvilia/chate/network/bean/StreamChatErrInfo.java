package com.dalvilia.chate.network.bean;

import java.util.List;

/**
 * A stream event in the one-shot shape, with the text in data.results.
 */
public class StreamChatErrInfo {
    private int code;
    private String message;
    private Data data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<String> results;

        public List<String> getResults() {
            return results;
        }
    }
}
