/*
 * Serializable plain data holder describing one item and a nested list of TagConfig children,
 * whose getters and setters only read and write fields without any checking.
 */
package com.qiyukf.unicorn.click.item;

import java.io.Serializable;
import java.util.List;

public class ItemInfo implements Serializable {

    private int type;

    private String title;

    private String text;

    private String url;

    /**
     * Stays null until setChildren is called. The list reference is stored as given, not copied,
     * so later changes the caller makes to that list show through here.
     */
    private List<TagConfig> children;

    private int level;

    /**
     * Defaults to -1, while the other int fields start at 0. A priority that was never set can
     * therefore be told apart from one explicitly set to 0.
     */
    private int priority = -1;

    private int order;

    private int index;

    private long timestamp;


    public int getType() {
        return type;
    }


    public int getPriority() {
        return priority;
    }

    public int getOrder() {
        return order;
    }

    public int getIndex() {
        return index;
    }

    public String getText() {
        return text;
    }

    public int getLevel() {
        return level;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getTitle() {
        return title;
    }

    public List<TagConfig> getChildren() {
        return children;
    }

    public void setText(String text) {
        this.text = text;
    }


    public void setType(int type) {
        this.type = type;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Passing null clears the children. The getter returns this same reference.
     */
    public void setChildren(List<TagConfig> children) {
        this.children = children;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
