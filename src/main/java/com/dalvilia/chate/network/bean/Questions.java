package com.dalvilia.chate.network.bean;

import java.io.Serializable;

/**
 * A canned question of an assistant.
 */
public class Questions implements Serializable {
    private String content;

    public String getContent() {
        return content;
    }
}
