/*
 * Holds seven values read from a BaseTask by slot number and exposes them through the interface
 * getters; slots 1 to 7 fill id, type, data, ext, unique id, time and server id in that order.
 */
package app.cache.userinfo;

import com.qiyukf.nimlib.sdk.msg.model.u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f;

import app.im.session.proto.impl.session.BaseTask;

public final class UserInfoRecord implements u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f {
    private long id;
    private int name;
    private String icon;
    private String recordExt;
    private String setLevel;
    private long position;
    private long introduce;

    /**
     * The slot reads must stay in the private constructor's parameter order; slot 2 is read as an
     * int.
     */
    public UserInfoRecord(BaseTask output) {
        this(output.getLong(1), output.getInt(2), output.getString(3), output.getString(4), output.getString(5),
                output.getLong(6), output.getLong(7));
    }

    @Override
    public final String getData() {
        return this.icon;
    }

    @Override
    public final String getExt() {
        return this.recordExt;
    }

    @Override
    public final long getId() {
        return this.id;
    }

    @Override
    public final int getType() {
        // The field called name holds the type read from slot 2.
        return this.name;
    }

    @Override
    public final String getUniqueId() {
        return this.setLevel;
    }

    @Override
    public final long 棞佹掰檅嬚挋戸澀景鑯琿() {
        return this.position;
    }

    @Override
    public final long 耴鱕() {
        return this.introduce;
    }

    private UserInfoRecord(long id, int type, String data, String ext, String uniqueId, long time, long serverId) {
        this.id = id;
        this.name = type;
        this.icon = data;
        this.recordExt = ext;
        this.setLevel = uniqueId;
        this.position = time;
        this.introduce = serverId;
    }
}
