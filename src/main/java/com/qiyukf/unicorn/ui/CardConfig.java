/*
 * Holds a session's notice, entrance and navigation-button configuration, read from JSON under
 * type tag 34. Each annotated field is filled from the JSON key on its annotation, and nested item
 * classes mirror the nested JSON objects. Getters return the stored fields directly. The one
 * unannotated field, setIntroduce, is local state that starts true and changes only through its
 * setter.
 */
package com.qiyukf.unicorn.ui;

import app.im.session.model.attachment.AttachmentItem;
import com.qiyukf.unicorn.ui.CustomAttachment;

import java.util.List;

/**
 * 会话公告、入口与导航按钮配置
 */
@JsonField(value = 34)
public class CardConfig extends CustomAttachment {

    /**
     * Session id from key sessionid, returned by setLevel().
     */
    @JsonKey("sessionid")
    private long id;

    /**
     * Notice click link from key noticeClickHref, returned by getIcon.
     */
    @JsonKey("noticeClickHref")
    private String icon;

    /**
     * Notice text from key notice, returned by getName.
     */
    @JsonKey("notice")
    private String name;

    /**
     * Raw int from key noticeClickSwitch; this class does not interpret its values.
     */
    @JsonKey("noticeClickSwitch")
    private int noticeClickSwitch;

    /**
     * Entries from key entranceSetting, exposed by getEntranceSetting.
     */
    @JsonKey("entranceSetting")
    private List<EntranceSetting> setLevel;

    /**
     * Entries from key actionSetting, exposed by getPosition.
     */
    @JsonKey("actionSetting")
    private List<ActionItem> position;

    @JsonKey("navButtonSetting")
    private NavButtonSetting introduce;

    private boolean setIntroduce = true;

    public final long setLevel() {
        return this.id;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getName() {
        return this.name;
    }

    public final int getNoticeClickSwitch() {
        return this.noticeClickSwitch;
    }

    public final NavButtonSetting getNavButtonSetting() {
        return this.introduce;
    }

    public final boolean isSetIntroduce() {
        return this.setIntroduce;
    }

    public final void setIntroduce(boolean z) {
        this.setIntroduce = z;
    }

    public final List<EntranceSetting> getEntranceSetting() {
        return this.setLevel;
    }

    public final List<ActionItem> getPosition() {
        return this.position;
    }

    /**
     * Two button lists: key button1 is returned by getButton1 and key button2 by getButton2.
     */
    public static final class NavButtonSetting implements AttachmentItem {

        @JsonKey("button2")
        private List<ButtonItem> id;

        @JsonKey("button1")
        private List<ButtonItem> name;

        public final List<ButtonItem> getButton1() {
            return this.name;
        }

        public final List<ButtonItem> getButton2() {
            return this.id;
        }

        /**
         * One button: label via getLabel, imgUrl via getId, action via getIcon, data via getName,
         * and a nested info object via getInfo.
         */
        public static final class ButtonItem implements AttachmentItem {

            @JsonKey("label")
            private String label;

            @JsonKey("imgUrl")
            private String id;

            @JsonKey("action")
            private String icon;

            @JsonKey("data")
            private String name;

            @JsonKey("info")
            private PendingRequest info;

            public final String getName() {
                return this.name;
            }

            public final PendingRequest getInfo() {
                return this.info;
            }

            public final String getLabel() {
                return this.label;
            }

            public final String getIcon() {
                return this.icon;
            }

            public final String getId() {
                return this.id;
            }

            /**
             * Wraps only the url key, returned by getId.
             */
            public static final class PendingRequest implements AttachmentItem {

                @JsonKey("url")
                private String id;

                public final String getId() {
                    return this.id;
                }
            }
        }
    }

    /**
     * Action entry: action via getId, imgUrl via getName, label via getIcon, data via getData.
     */
    public static final class ActionItem implements AttachmentItem {

        @JsonKey("data")
        private String data;

        @JsonKey("action")
        private String id;

        @JsonKey("imgUrl")
        private String name;

        @JsonKey("label")
        private String icon;

        public final String getName() {
            return this.name;
        }

        public final String getData() {
            return this.data;
        }

        public final String getIcon() {
            return this.icon;
        }

        public final String getId() {
            return this.id;
        }
    }

    /**
     * Entrance entry: action via getId and label via getName, while getData and getIcon both
     * return the value read from key data.
     */
    public static final class EntranceSetting implements AttachmentItem {

        @JsonKey("action")
        private String id;

        @JsonKey("data")
        private String icon;

        @JsonKey("label")
        private String name;

        public final String getName() {
            return this.name;
        }

        public final String getData() {
            return this.icon;
        }

        public final String getIcon() {
            return this.icon;
        }

        public final String getId() {
            return this.id;
        }
    }
}
