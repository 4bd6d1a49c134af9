package com.dalvilia.chate.network.bean;

/**
 * A refusal message that is itself JSON carrying the text to show.
 */
public class MessageResultBean {
    private String result;

    public String getResult() {
        return result;
    }
}
