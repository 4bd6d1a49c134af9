package app.cache.userinfo;

import com.qiyukf.nimlib.sdk.msg.model.ExtInfo;

/**
 * The pin of a message: who pinned it, its extension, when it was made and its update stamp.
 */
public class RecentSessionMeta implements ExtInfo {
    private final String account;
    private final String ext;
    private final long createTime;
    private final long updateTime;

    public RecentSessionMeta(String account, String ext, long createTime, long updateTime) {
        this.account = account;
        this.ext = ext;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    /** Read from numbered fields, numbered in the order above. */
    public RecentSessionMeta(app.im.session.proto.impl.session.BaseTask fields) {
        this(fields.getString(1), fields.getString(2), fields.getLong(3), fields.getLong(4));
    }

    @Override
    public String getExt() {
        return ext;
    }

    @Override
    public long getCreateTime() {
        return createTime;
    }

    @Override
    public long getSeq() {
        return updateTime;
    }

    /** The account that pinned the message. */
    @Override
    public String getAttachData() {
        return account;
    }
}
