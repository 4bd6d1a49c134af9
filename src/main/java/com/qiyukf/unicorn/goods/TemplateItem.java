/*
 * Holds a template item's fields and rebuilds extra details from a referenced message. parse keeps
 * the incoming JSON and reads its ITEM_EXT_TAG string. It takes a client id from that string and
 * looks up the message through TeamMsgAckHelper. The message's attachment then fills setMuteMode,
 * size and the getSortOrder list. toJson writes id, ITEM_EXT_TAG and the reselect flag back into
 * the JSON kept by parse, so those keys round-trip. Several accessors read or write fields other
 * than the ones their names suggest.
 */
package com.qiyukf.unicorn.goods;

import android.text.TextUtils;

import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.ui.Component;
import com.qiyukf.unicorn.ui.ProductInfo;
import com.qiyukf.unicorn.ui.attachment.template.ChatRoom;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import im.sdk.lib.util.JsonUtil;
import app.CollectionUtils.FileUtils.Messages.TeamMsgAckHelper;
import com.qiyukf.unicorn.ui.JsonKey;

@Component(value = "qiyu_template_item")
public class TemplateItem extends TemplateItemBase {
    @JsonKey(value = "params")
    private String templateTitle;
    private String setMuteMode;
    @JsonKey(value = "target")
    private String icon;
    private String length;
    @JsonKey(value = "p_title")
    private String position;
    @JsonKey(value = "p_attr_1")
    private String setIntroduce;
    @JsonKey(value = "p_sub_title")
    private String introduce;
    @JsonKey(value = "p_attr_3")
    private String muteMode;
    @JsonKey(value = "isOpenReselect")
    private boolean fileSize;
    @JsonKey(value = "ext")
    private String level;
    /**
     * Raw object given to parse; toJson adds its keys to this same object, or to a new one when
     * parse never ran.
     */
    private transient JSONObject name;
    @JsonKey(value = "p_attr_2")
    private String path;
    /**
     * Cleared and refilled by parse when a message is found; empty until then.
     */
    private List<ProductInfo> getSortOrder = new ArrayList<>();
    private String size;
    @JsonKey(value = "p_img")
    private String setLevel;

    public final String getSize() {
        return this.size;
    }

    /**
     * Returns level, the raw ITEM_EXT_TAG string.
     */
    public final String setMuteMode() {
        return this.level;
    }

    public final String getMuteModeField() {
        return this.setMuteMode;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getSetLevel() {
        return this.setLevel;
    }

    /**
     * Returns length, which holds the MSG_CLIENT_ID_TAG value from parse or whatever setIcon last
     * stored.
     */
    public final String setIntroduce() {
        return this.length;
    }

    @Override
    protected void parse(JSONObject jSONObject) {
        this.name = jSONObject;
        // Nothing below runs when ITEM_EXT_TAG is absent or empty, so level, length and the
        // message-derived fields keep their earlier values.
        if (!TextUtils.isEmpty(JsonUtil.getString(jSONObject, "ITEM_EXT_TAG"))) {
            this.level = JsonUtil.getString(jSONObject, "ITEM_EXT_TAG");
            IMMessage message = null;
            if (!TextUtils.isEmpty(this.level)) {
                JSONObject parseObject = JsonUtil.parseObject(this.level);
                this.length = JsonUtil.getString(parseObject, "MSG_CLIENT_ID_TAG");
                // Look up the message referenced by the stored client id to restore the item's details
                message = TeamMsgAckHelper.getMessage(JsonUtil.getString(parseObject, "MSG_CLIENT_ID_TAG"));
            }
            // When no message matches the id, fileSize also stays unchanged.
            if (message != null) {
                if (message.getAttachment() instanceof ChatRoom) {
                    ChatRoom chatRoom = (ChatRoom) message.getAttachment();
                    this.setMuteMode = chatRoom.getId();
                    // Clearing first keeps one parse from adding to the products left by an
                    // earlier parse.
                    this.getSortOrder.clear();
                    this.getSortOrder.addAll(chatRoom.getAttachments());
                    this.size = chatRoom.getName();
                } else if (message.getAttachment() instanceof com.qiyukf.unicorn.ui.attachment.template.TemplateItem) {
                    com.qiyukf.unicorn.ui.attachment.template.TemplateItem templateItem = (com.qiyukf.unicorn.ui.attachment.template.TemplateItem) message.getAttachment();
                    // setMuteMode prefers the attachment's setLevel value and falls back to its id
                    // when that is empty.
                    if (!TextUtils.isEmpty(templateItem.getSetLevel())) {
                        this.setMuteMode = templateItem.getSetLevel();
                    } else {
                        this.setMuteMode = templateItem.getId();
                    }
                    this.size = templateItem.getTitle();
                    // The single attachment is wrapped as one ProductInfo, so getSortOrder has the
                    // same shape as in the ChatRoom case.
                    ProductInfo productInfo = new ProductInfo();
                    productInfo.setAttachments(templateItem.getAttachments());
                    productInfo.setName(templateItem.getName());
                    this.getSortOrder.clear();
                    this.getSortOrder.add(productInfo);
                }
                this.fileSize = JsonUtil.getBoolean(jSONObject, "TAB_IS_OPEN_RESELECT_TAG");
            }
        }
    }

    public final void setFileSize(boolean z) {
        this.fileSize = z;
    }

    public final void setSize(String str) {
        this.size = str;
    }

    public final String getPosition() {
        return this.position;
    }

    public final String getSetIntroduce() {
        return this.setIntroduce;
    }

    public final boolean isFileSize() {
        return this.fileSize;
    }

    public final String getTemplateTitle() {
        return this.templateTitle;
    }

    public final String getMuteMode() {
        return this.muteMode;
    }

    /**
     * Writes length, the field setIntroduce() returns, not icon.
     */
    public final void setIcon(String str) {
        this.length = str;
    }

    public final String getIntroduce() {
        return this.introduce;
    }

    public final String getPath() {
        return this.path;
    }

    /**
     * Writes into the object kept by parse, so the caller's original JSON changes too; for
     * example, parse(obj) then toJson() returns obj itself with id added.
     */
    public final JSONObject toJson() {
        JSONObject jSONObject = this.name;
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JsonUtil.put(jSONObject, "id", getId());
        JsonUtil.put(jSONObject, "ITEM_EXT_TAG", this.level);
        JsonUtil.putBoolean(jSONObject, "TAB_IS_OPEN_RESELECT_TAG", this.fileSize);
        return jSONObject;
    }

    /**
     * Returns the live list, so callers that change it change this item.
     */
    public final List<ProductInfo> getSortOrderList() {
        return this.getSortOrder;
    }

    public final void setLevel(String str) {
        this.level = str;
    }

    public final void setMuteModeValue(String str) {
        this.setMuteMode = str;
    }
}
