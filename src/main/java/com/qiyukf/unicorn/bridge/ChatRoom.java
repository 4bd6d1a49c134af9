/*
 * Holds a serializable chat room record. Its fields are filled only through the nested Builder,
 * since the constructor is private. Builder setters write straight into one ChatRoom instance,
 * capping content at 300 characters and label and subtitle at 100, and build hands back that same
 * instance. Identity rests on timestamp, label and content alone: equals and hashCode read just
 * these three, so records differing only in other fields compare equal. Payload is the element
 * type of the items list, a plain mutable holder of four strings.
 */
package com.qiyukf.unicorn.bridge;

import android.text.TextUtils;

import com.qiyukf.unicorn.chunksend.MessageCallback;

import java.io.Serializable;
import java.util.List;

public class ChatRoom implements Serializable, Cloneable {
    private String content;
    private String label;
    private String timestamp;
    private String prefix;
    private String title;
    private String subtitle;
    private String summary;
    private String description;
    private String path;
    private String type;
    private String checksum;
    private String format;
    private String token;
    private String tag;
    private String extra;
    private MessageCallback payload;

    private String ext;
    private boolean enabled;
    private boolean selected;
    private boolean visible;
    private boolean temporary;
    private int version;
    private int size;
    private int position;
    private int maxAge;

    private List<Payload> items;


    /**
     * Returns a shallow copy made by Object.clone, so the items list and the payload object are
     * shared with the original rather than duplicated. The null return follows only a
     * CloneNotSupportedException, which is logged first.
     */
    @Override
    public final ChatRoom clone() {
        try {
            return (ChatRoom) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * TextUtils.equals treats two nulls as equal, so records whose three key fields are all null
     * match each other. Every other field is ignored here.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean ret = false;

        if (obj instanceof ChatRoom) {
            ChatRoom chatRoom = (ChatRoom) obj;
            if (TextUtils.equals(timestamp, chatRoom.timestamp) && TextUtils.equals(label, chatRoom.label)
                    && TextUtils.equals(content, chatRoom.content)) {
                ret = true;
            }
        }

        return ret;
    }

    /**
     * Mixes the same three fields as equals, in a fixed order with multiplier 31, so equal records
     * hash equal. A null field contributes 0; a record with only content set to "a" hashes to 97.
     */
    @Override
    public final int hashCode() {
        int h = timestamp == null ? 0 : timestamp.hashCode();
        h = 31 * h + (label == null ? 0 : label.hashCode());
        h = 31 * h + (content == null ? 0 : content.hashCode());
        return h;
    }

    /**
     * True once any of label, content, summary, timestamp or subtitle is non-null and non-empty.
     * The int, boolean, list and remaining string fields never count, so a record with only a
     * title set yields false.
     */
    public final boolean hasAnyField() {
        return !TextUtils.isEmpty(label) || !TextUtils.isEmpty(content) || !TextUtils.isEmpty(summary)
                || !TextUtils.isEmpty(timestamp) || !TextUtils.isEmpty(subtitle);
    }

    /**
     * Private, so instances come only from Builder or from clone.
     */
    private ChatRoom() {
        super();
    }

    public String getToken() {
        return token;
    }

    public String getData2() {
        return timestamp;
    }

    public boolean getSelected() {
        return selected;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public String getChecksum() {
        return checksum;
    }

    /**
     * The only setter on the record itself; every other field is written through Builder.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getPosition() {
        return position;
    }

    public int getSize() {
        return size;
    }

    public int getVersion() {
        return version;
    }

    public String getDescription() {
        return description;
    }

    public String getPath() {
        return path;
    }

    public String getType() {
        return type;
    }

    public String getExtra() {
        return extra;
    }

    public String getLabel() {
        return label;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public String getFormat() {
        return format;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean getVisible() {
        return visible;
    }

    public String getExt() {
        return ext;
    }

    public boolean getTemporary() {
        return temporary;
    }

    public int getMaxAge() {
        return maxAge;
    }

    public String getContent() {
        return content;
    }

    public String getTag() {
        return tag;
    }

    public MessageCallback getPayload() {
        return payload;
    }

    public List<Payload> getItems() {
        return items;
    }

    /**
     * Each Builder owns one ChatRoom created up front; setters mutate it directly and return this
     * for chaining. Because build and getResult return that same object, setters called after
     * build also change the record already handed out.
     */
    public static class Builder {
        private ChatRoom result = new ChatRoom();

        public Builder setData2(String timestamp) {
            result.timestamp = timestamp;
            return this;
        }

        public Builder setVisible(boolean visible) {
            result.visible = visible;
            return this;
        }

        public Builder setMaxAge(int maxAge) {
            result.maxAge = maxAge;
            return this;
        }

        public Builder setExt(String ext) {
            result.ext = ext;
            return this;
        }

        public Builder setTemporary(boolean temporary) {
            result.temporary = temporary;
            return this;
        }

        public Builder setExtra(String extra) {
            result.extra = extra;
            return this;
        }

        public Builder setTag(String tag) {
            result.tag = tag;
            return this;
        }

        public Builder setItems(List<Payload> items) {
            result.items = items;
            return this;
        }

        public Builder setSelected(boolean selected) {
            result.selected = selected;
            return this;
        }

        public Builder setPosition(int position) {
            result.position = position;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            result.enabled = enabled;
            return this;
        }

        public Builder setChecksum(String checksum) {
            result.checksum = checksum;
            return this;
        }

        public Builder setSize(int size) {
            result.size = size;
            return this;
        }

        public Builder setVersion(int version) {
            result.version = version;
            return this;
        }

        public Builder setToken(String token) {
            result.token = token;
            return this;
        }

        public Builder setDescription(String description) {
            result.description = description;
            return this;
        }

        public Builder setPath(String path) {
            result.path = path;
            return this;
        }

        /**
         * Null or empty input is ignored and keeps any earlier content. Longer input is cut to its
         * first 300 characters; a 350-character string keeps indices 0 to 299.
         */
        public Builder setContent(String content) {
            if (TextUtils.isEmpty(content)) {
                return this;
            }
            result.content = content.length() > 300 ? content.substring(0, 300) : content;
            return this;
        }

        /**
         * Unlike setContent there is no empty check, so label must be non-null because its length
         * is read at once. Input over 100 characters keeps its first 100; shorter input is stored
         * as is.
         */
        public Builder setLabel(String label) {
            result.label = label.length() > 100 ? label.substring(0, 100) : label;
            return this;
        }

        public Builder setType(String type) {
            result.type = type;
            return this;
        }

        public Builder setSummary(String summary) {
            result.summary = summary;
            return this;
        }

        public Builder setFormat(String format) {
            result.format = format;
            return this;
        }

        public Builder setTitle(String title) {
            result.title = title;
            return this;
        }

        public Builder setPayload(MessageCallback payload) {
            result.payload = payload;
            return this;
        }

        public Builder setPrefix(String prefix) {
            result.prefix = prefix;
            return this;
        }

        /**
         * Same 100-character cap and non-null precondition as setLabel.
         */
        public Builder setSubtitle(String subtitle) {
            result.subtitle = subtitle.length() > 100 ? subtitle.substring(0, 100) : subtitle;
            return this;
        }

        /**
         * Hands out the builder's own instance rather than a copy; clone it when an independent
         * record is needed.
         */
        public ChatRoom build() {
            return getResult();
        }

        public ChatRoom getResult() {
            return result;
        }
    }

    /**
     * Item held in the record's items list; unlike the outer class it has a public constructor and
     * setters, so items stay mutable after build.
     */
    public static class Payload implements Serializable, Cloneable {
        private String data;
        private String label;
        private String content;
        private String summary;

        public Payload() {
            super();
        }

        /**
         * Argument order is label, content, summary, data, which differs from the field
         * declaration order; data must be passed last.
         */
        public Payload(String label, String content, String summary, String data) {
            this.label = label;
            this.content = content;
            this.data = data;
            this.summary = summary;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }
    }
}
