package com.qiyukf.unicorn.bridge;

import com.qiyukf.unicorn.chunksend.MessageCallback;

import java.io.Serializable;
import java.util.List;

/**
 * A product or order the host hands in to be sent as an order card (see
 * OrderCardAttachment.fromCacheEntry): the card's texts, links and tags.
 */
public class CacheEntry implements Serializable {
    private String title;
    private String desc;
    private String picture;
    private String url;
    private String note;
    private int show;
    private String ext;
    private String actionText;
    private int actionTextColor;
    private boolean sendByUser;
    private String source;
    private String hint;
    private boolean selected;
    private MessageCallback messageCallback;
    private int cardType;
    private String goodsCId;
    private String goodsCName;
    private String goodsId;
    private String orderId;
    private String intent;
    private String params;
    private int orderStageType;
    private boolean pictureLink;
    private String tagsJson;
    private List<Payload> tagList;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getPicture() {
        return picture;
    }

    public String getUrl() {
        return url;
    }

    public String getNote() {
        return note;
    }

    public int getShow() {
        return show;
    }

    public String getExt() {
        return ext;
    }

    public String getActionText() {
        return actionText;
    }

    public int getActionTextColor() {
        return actionTextColor;
    }

    public boolean isSendByUser() {
        return sendByUser;
    }

    public String getSource() {
        return source;
    }

    public String getHint() {
        return hint;
    }

    public boolean isSelected() {
        return selected;
    }

    public MessageCallback getMessageCallback() {
        return messageCallback;
    }

    public int getCardType() {
        return cardType;
    }

    public String getGoodsCId() {
        return goodsCId;
    }

    public String getGoodsCName() {
        return goodsCName;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getIntent() {
        return intent;
    }

    public String getParams() {
        return params;
    }

    public int getOrderStageType() {
        return orderStageType;
    }

    public boolean isPictureLink() {
        return pictureLink;
    }

    public String getTagsJson() {
        return tagsJson;
    }

    public List<Payload> getTagList() {
        return tagList;
    }

    /** One tag of the card: its label and the link it opens. */
    public static class Payload implements Serializable {
        private String label;
        private String url;
        private String focusIframe;
        private String data;

        public String getLabel() {
            return label;
        }

        public String getUrl() {
            return url;
        }

        public String getFocusIframe() {
            return focusIframe;
        }

        public String getData() {
            return data;
        }
    }
}
