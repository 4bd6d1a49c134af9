package com.qiyukf.unicorn.bridge;

import java.io.Serializable;

/**
 * Where the user opened the conversation from; it goes to the server with the staff request.
 */
public class Call implements Serializable {
    public final String uri;
    public final String title;
    public final String custom;

    public Call(String uri, String title, String custom) {
        this.uri = uri;
        this.title = title;
        this.custom = custom;
    }
}
