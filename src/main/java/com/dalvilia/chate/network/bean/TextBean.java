package com.dalvilia.chate.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One selectable entry: an option of a form grid, a catalogue item (asset "create.data" /
 * "newsort.data", with its sorts and creaters) or a drawing style, whose second style of the same
 * row is held in next.
 */
public class TextBean implements Serializable {
    public int id;
    public String title;
    public String text;
    public String content;
    public int type;
    public String promptId;
    public int imgId;
    public boolean selected;
    public TextBean next;
    public List<TextBean> sorts;
    public List<CreaterInfo> creaters;

    public TextBean() {
    }

    public TextBean(String title, int id) {
        this(title, id, false);
    }

    public TextBean(String title, int id, boolean selected) {
        this.title = title;
        this.id = id;
        this.selected = selected;
    }

    public TextBean(String title, String text, int id, int imgId) {
        this(id, title, text, imgId);
    }

    public TextBean(int id, String title, String text, int imgId) {
        this.id = id;
        this.title = title;
        this.text = text;
        this.imgId = imgId;
    }

    public TextBean(int id, String title, int imgId) {
        this(id, title, imgId, false, null);
    }

    public TextBean(int id, String title, int imgId, TextBean next) {
        this(id, title, imgId, false, next);
    }

    public TextBean(int id, String title, int imgId, boolean selected, TextBean next) {
        this.id = id;
        this.title = title;
        this.imgId = imgId;
        this.selected = selected;
        this.next = next;
    }
}
