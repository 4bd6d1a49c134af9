package com.dalvilia.chate.network.bean;

/**
 * Reply of the drawing request (c=1013): code 200 with the image URL in data.results, 406 when
 * banned.
 */
public class AIDrawBean {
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
        private String results;

        public String getResults() {
            return results;
        }
    }
}
