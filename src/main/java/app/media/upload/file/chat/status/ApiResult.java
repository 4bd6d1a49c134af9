/*
 * Pairs message statuses with codes -1 to 5; fromId scans values() linearly for the matching code.
 */
package app.media.upload.file.chat.status;

public enum ApiResult {
    draft(-1),
    sending(0),
    success(1),
    fail(2),
    read(3),
    unread(4),
    recall(5);

    public final int getId() {
        return id;
    }

    private int id;

    ApiResult(int id) {
        this.id = id;
    }


    public static ApiResult fromId(int id) {
        ApiResult[] values = ApiResult.values();
        for (ApiResult value : values) {
            if (value.getId() == id) {
                return value;
            }
        }
        // Unknown codes such as 9 resolve to sending (code 0), not draft, so fromId never returns
        // null.
        return ApiResult.sending;
    }
}
