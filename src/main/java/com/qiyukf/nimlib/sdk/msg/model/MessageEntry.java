/*
 * Mutable, serializable holder for one message's content, id, time and extension text, filled
 * through setters. Until a setter runs, content and ext stay null and id and time stay zero, since
 * nothing is set at construction.
 */
package com.qiyukf.nimlib.sdk.msg.model;

import java.io.Serializable;

public class MessageEntry implements Serializable {
    private String content;
    private long id;
    private long time;
    private String ext;

    public String getContent() {
        return this.content;
    }

    public long getId() {
        return this.id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getTime() {
        return this.time;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getExt() {
        return this.ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }
}
