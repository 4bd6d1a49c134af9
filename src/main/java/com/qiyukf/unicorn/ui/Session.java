/*
 * Attachment tagged 11075 carrying a long sessionid and an int userSupportVideo, each zero until
 * its setter runs.
 */
package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.ui.CustomAttachment;

@JsonField(value = 11075)
public class Session extends CustomAttachment {

    @JsonKey(value = "sessionid")
    private long id;

    @JsonKey(value = "userSupportVideo")
    private int userSupportVideo;

    public final void setId(long j) {
        this.id = j;
    }

    /**
     * Writes userSupportVideo.
     */
    public final void setLevel(int i) {
        this.userSupportVideo = i;
    }
}
