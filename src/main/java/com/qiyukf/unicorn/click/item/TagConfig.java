package com.qiyukf.unicorn.click.item;

import java.util.List;

/**
 * 标签配置
 */

public class TagConfig implements app.media.upload.json.model.JsonModel {

    @app.media.upload.json.model.JsonField(name = "name")
    private String name;

    @app.media.upload.json.model.JsonField(name = "value")
    private int value;

    @app.media.upload.json.model.JsonField(name = "tagList")
    private List<String> tagList;

    /**
     * Kept as an int, as it arrives in JSON, so callers compare numbers rather than booleans.
     */
    @app.media.upload.json.model.JsonField(name = "tagRequired")
    private int tagRequired;

    @app.media.upload.json.model.JsonField(name = "commentRequired")
    private int commentRequired;

    public String getName() {
        return name;
    }

    public List<String> getTagList() {
        return tagList;
    }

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
