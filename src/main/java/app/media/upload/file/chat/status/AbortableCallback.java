/*
 * Pairs transfer states with integer codes 0 to 4 and converts a code back to its state with
 * fromId, which falls back to def for unknown codes.
 */
package app.media.upload.file.chat.status;

/**
 * 传输状态枚举
 */
public enum AbortableCallback {
    /**
     * 默认值
     */
    def(0),

    /**
     * 传输中
     */
    transferring(1),
    /**
     * 传输完成
     */
    transferred(2),

    /**
     * 传输失败
     */
    fail(3),

    /**
     * 传输取消
     */
    cancel(4);

    private int id;

    AbortableCallback(int id) {
        this.id = id;
    }

    public final int getId() {
        return id;
    }

    /**
     * 按 id 查找，未匹配时返回 def
     */
    public static AbortableCallback fromId(int id) {
        AbortableCallback[] values = AbortableCallback.values();
        // Scans the constants in declaration order; codes are distinct, so at most one can match.
        for (AbortableCallback value : values) {
            if (value.getId() == id) {
                return value;
            }
        }
        // Any unmatched code, such as 7 or -1, yields def rather than null.
        return AbortableCallback.def;
    }
}
