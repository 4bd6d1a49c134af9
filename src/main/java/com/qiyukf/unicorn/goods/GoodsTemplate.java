/*
 * Represents a goods card template. Annotated fields are bound to p_-prefixed JSON keys, and
 * parseJson keeps the raw object it receives. toJsonObject then rebuilds outgoing JSON from that
 * raw object plus the item id; the shown methods only read state.
 */
package com.qiyukf.unicorn.goods;

import org.json.JSONObject;

import com.qiyukf.unicorn.ui.Component;
import im.sdk.lib.util.JsonUtil;
import com.qiyukf.unicorn.ui.JsonKey;
import com.qiyukf.unicorn.chunksend.MessageCallback;

@Component(value = "qiyu_template_goods")
public class GoodsTemplate extends TemplateItemBase {

    private MessageCallback level;

    private boolean setIntroduce;

    private String muteMode;

    @JsonKey(value = "p_name")
    private String productName;

    @JsonKey(value = "p_img")
    private String icon;

    @JsonKey(value = "p_price")
    private String setLevel;

    @JsonKey(value = "p_status")
    private String name;

    @JsonKey(value = "p_stock")
    private String introduce;

    @JsonKey(value = "p_count")
    private String position;

    private String path;

    /**
     * Marked transient, so Java serialization skips it, and a deserialized item builds its JSON
     * from an empty object.
     */
    private transient JSONObject fileSize;


    public final MessageCallback getLevel() {
        return this.level;
    }

    public final boolean isSetIntroduce() {
        return this.setIntroduce;
    }

    public final String getMuteMode() {
        return this.muteMode;
    }

    public final String getPosition() {
        return this.position;
    }

    @Override // com.qiyukf.unicorn.goods.TemplateItemBase
    protected void parseJson(JSONObject b) {
        // Keeps a reference rather than a copy, so later toJsonObject calls write into this same
        // object.
        this.fileSize = b;
    }

    public final String getName() {
        return this.name;
    }

    public final String getIntroduce() {
        return this.introduce;
    }

    /**
     * Returns the value bound to the p_price key.
     */
    public final String setLevel() {
        return this.setLevel;
    }

    public final JSONObject toJsonObject() {
        // start from the stored object, or an empty one, and add the id
        JSONObject jSONObject = this.fileSize;
        // Without an earlier parseJson call, the result holds only the id.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Repeated calls overwrite the same "id" key in the shared object instead of adding
        // entries.
        JsonUtil.put(jSONObject, "id", getId());
        return jSONObject;
    }

    public final String getProductName() {
        return this.productName;
    }

    public final String getPath() {
        return this.path;
    }

    public final String getIcon() {
        return this.icon;
    }
}
