/*
 * Describes a card-layout bot form as a read-only holder: the form has one Action, a label and a
 * list of Section entries, and each Section has its own Action and a two-level list of Attribute
 * entries. Values arrive only through the @JsonKey-mapped fields, so the JSON key, not the Java
 * field name, decides what each getter returns.
 */
package com.qiyukf.unicorn.app.bot.form;

import com.qiyukf.unicorn.ui.Component;
import com.qiyukf.unicorn.template.BaseForm;

import com.qiyukf.unicorn.ui.JsonKey;

import java.util.List;

@Component(value = "card_layout")
public class AppContextHolder
        extends BaseForm {
    @JsonKey(value = "action")
    private Action action;
    @JsonKey(value = "list")
    private List<Section> icon;
    @JsonKey(value = "label")
    private String name;

    public final List<Section> getIcon() {
        return icon;
    }

    public final String getName() {
        return name;
    }

    public final Action getAction() {
        return action;
    }

    /**
     * Action fields map crosswise: id holds "target", icon holds "type", name holds "params" and
     * setLevel holds "title", so each getter is named after its JSON key, not after its field.
     */
    public static final class Action
            implements app.CollectionUtils.FileUtils.Annotations.BaseTask.Call {
        @JsonKey(value = "label")
        private String label;
        @JsonKey(value = "target")
        private String id;
        @JsonKey(value = "type")
        private String icon;
        @JsonKey(value = "params")
        private String name;
        @JsonKey(value = "title")
        private String setLevel;

        public final String getParams() {
            return name;
        }

        public final String getTitle() {
            return setLevel;
        }

        public final String getLabel() {
            return label;
        }

        public final String getType() {
            return icon;
        }

        public final String getTarget() {
            return id;
        }
    }

    public static final class Attribute
            implements app.CollectionUtils.FileUtils.Annotations.BaseTask.Call {
        @JsonKey(value = "align")
        private String align;
        @JsonKey(value = "type")
        private String id;
        @JsonKey(value = "color")
        private String icon;
        @JsonKey(value = "value")
        private String name;
        /**
         * Bit mask read from JSON "flag" and tested only through hasFlag.
         */
        @JsonKey(value = "flag")
        private int setLevel;

        /**
         * True when any bit of i is also set in the flag; for flag 5 (binary 101), hasFlag(4) is
         * true and hasFlag(2) is false, and a flag of 0 makes every call false.
         */
        public final boolean hasFlag(int i) {
            return (i & setLevel) != 0;
        }

        public final String getAlign() {
            return align;
        }

        public final String getColor() {
            return icon;
        }

        public final String getValue() {
            return name;
        }

        public final String getType() {
            return id;
        }
    }

    public static final class Section
            implements app.CollectionUtils.FileUtils.Annotations.BaseTask.Call {
        @JsonKey(value = "action")
        private Action id;
        /**
         * Outer list of inner Attribute lists read from JSON "list"; getName returns it, and getId
         * returns this Section's own Action.
         */
        @JsonKey(value = "list")
        private List<List<Attribute>> name;

        public final List<List<Attribute>> getName() {
            return this.name;
        }

        public final Action getId() {
            return id;
        }
    }

    /** A detail view's thumbnail (JSON "thumbnail"). */
    public static final class Base
            implements app.CollectionUtils.FileUtils.Annotations.BaseTask.Call {
    }

    /** One side of a detail view's row (JSON "left" or "right"). */
    public static final class Item
            implements app.CollectionUtils.FileUtils.Annotations.BaseTask.Call {
    }
}
