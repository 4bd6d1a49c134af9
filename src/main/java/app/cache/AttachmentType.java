/*
 * Builds an entry by copying values for fixed numeric keys out of an Output record. After that,
 * identity rests only on position: equals and hashCode both use it, and the interface getters
 * return the stored fields unchanged.
 */
package app.cache;

import android.text.TextUtils;

import com.qiyukf.nimlib.sdk.auth.u8034u9c55;

import app.im.session.protocol.pack.session.Output;

public final class AttachmentType implements u8034u9c55 {
    private static final long serialVersionUID = 1L;
    private long icon;
    private int id;
    private int setIntroduce;
    private String introduce;
    private String name;
    private String tint;
    private String level;
    private String position;

    public AttachmentType() {
    }

    /**
     * Each field is read by its own key, so a change in the record's key layout must be mirrored
     * here.
     */
    public static AttachmentType create(Output dom) {
        AttachmentType type = new AttachmentType();
        type.id = dom.getInt(3);
        type.name = dom.getString(4);
        type.icon = dom.getLong(109);

        type.tint = dom.getString(103);
        type.level = dom.getString(102);
        type.position = dom.getString(13);
        type.introduce = dom.getString(38);
        type.setIntroduce = dom.getInt(39);
        return type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != null && obj instanceof AttachmentType) {
            AttachmentType other = (AttachmentType) obj;
            // TextUtils.equals treats two null positions as equal, which matches hashCode
            // returning 0 for null.
            return TextUtils.equals(this.position, other.position);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.position != null ? this.position.hashCode() : 0;
    }

    @Override
    public final int 堏効偶慍亁隇黑() {
        return this.id;
    }

    /**
     * Position alone drives equals and hashCode, so changing it while the object sits in a
     * hash-based collection leaves it under its old bucket.
     */
    public final void setPosition(String position) {
        this.position = position;
    }

    @Override
    public final String 硯存赱綱銣辧犨毌祖() {
        return this.tint;
    }

    @Override
    public final String 燆麯銓埌碭噟艌刁() {
        return this.introduce;
    }

    public final String getPosition() {
        return this.position;
    }

    @Override
    public final String 兄銍杨撒滙僠() {
        return this.name;
    }

    @Override
    public final long 篇繅狂缴头跞攌舷艉賋() {
        return this.icon;
    }

    @Override
    public final int 谱崷雳沂() {
        return this.setIntroduce;
    }
}
