/*
 * Enumerates client connection states, each with an int id and a changeable text. bindItem
 * converts a login return code into a state, whereas setId looks a state up by its own id. The
 * boolean helpers group states into fixed sets for callers to test.
 */
package app.media.upload.file;

/**
 * 客户端连接状态
 */
public enum ConnectStatus {
    INVALID(0, ""),
    UNLOGIN(1, ""),
    NET_BROKEN(2, ""),
    CONNECTING(3, ""),
    LOGINING(4,""),
    SYNCING(5, ""),
    LOGINED(6, ""),
    //被服务器踢下线
    KICKOUT(7, ""),
    //被其他同平台客户端踢下线
    KICK_BY_OTHER_CLIENT(8, ""),
    //操作被禁止
    FORBIDDEN(9, ""),
    //版本错误
    VER_ERROR(10, ""),
    //密码错误
    PWD_ERROR(11, ""),
    DATA_UPGRADE(12, ""),
    NEED_RECONNECT(13, "");

    /**
     * 将登录返回码映射为连接状态
     */
    public static ConnectStatus bindItem(int statusCode) {
        // Maps return codes, not ids: bindItem(200) gives LOGINED, bindItem(417) gives KICKOUT,
        // and any unlisted code, such as 500, falls to UNLOGIN.
        switch (statusCode) {
            case 302:
            case 404:
            case 414:
                return PWD_ERROR;
            case 403:
            case 422:
                return FORBIDDEN;
            case 200:
                return LOGINED;
            case 417:
                return KICKOUT;
            case 317:
                return VER_ERROR;
            case 398:
                return NEED_RECONNECT;
            default:
                return UNLOGIN;
        }
    }
    /**
     * Scans every constant for a matching id: setId(6) returns LOGINED, while setId(99) finds no
     * match and returns INVALID.
     */
    public static ConnectStatus setId(int value) {
        ConnectStatus[] statuses = values();
        int count = statuses.length;
        for (int index = 0; index < count; ++index) {
            ConnectStatus type = statuses[index];
            if (type.create() == value) {
                return type;
            }
        }
        return INVALID;
    }
    private int id;
    private String name;
    ConnectStatus(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public final int create() {
        return this.id;
    }

    /**
     * True for five states; the set does not overlap setSize's, and setPosition's two states are a
     * subset of it.
     */
    public final boolean getIndex() {
        return this == KICKOUT || this == KICK_BY_OTHER_CLIENT || this == FORBIDDEN || this == PWD_ERROR || this == DATA_UPGRADE;
    }

    public final boolean setSize() {
        return this == UNLOGIN || this == NET_BROKEN || this == NEED_RECONNECT;
    }
    /**
     * @return 是否被踢下线
     */
    public final boolean setPosition() {
        return this == KICKOUT || this == KICK_BY_OTHER_CLIENT;
    }

    /**
     * Enum constants are single shared instances, so this changes the text seen by every user of
     * that constant.
     */
    public final void setKind(String description) {
        this.name = description;
    }

    public final String getPosition() {
        return this.name;
    }
}
