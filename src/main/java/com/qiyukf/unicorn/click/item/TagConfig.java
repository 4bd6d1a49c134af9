/*
 * Describes one tag option read from JSON, and JsonKey binds each field to a key of the same name.
 * Getters expose every field, but tagList is the only one with a setter.
 */
package com.qiyukf.unicorn.click.item;

import app.im.session.model.attachment.AttachmentItem;
import com.qiyukf.unicorn.ui.JsonKey;

import java.util.List;

/**
 * 标签配置
 */

public class TagConfig implements AttachmentItem {

    @JsonKey(name = "name")
    private String name;

    @JsonKey(name = "value")
    private int value;

    @JsonKey(name = "tagList")
    private List<String> tagList;

    /**
     * tagRequired and commentRequired are stored as ints rather than booleans. This class checks
     * neither their range nor their meaning.
     */
    @JsonKey(name = "tagRequired")
    private int tagRequired;

    @JsonKey(name = "commentRequired")
    private int commentRequired;

    public String getName() {
        return name;
    }

    public List<String> getTagList() {
        return tagList;
    }

    /**
     * tagList is the only field this class lets callers replace after the object is filled.
     */
    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }

    public int getValue() {
        return value;
    }

    public int getTagRequired() {
        return tagRequired;
    }

    public int getCommentRequired() {
        return commentRequired;
    }
}
