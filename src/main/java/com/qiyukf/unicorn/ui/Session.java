package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.ui.CustomAttachment;
import com.qiyukf.unicorn.base.annotation.Meta;
import jsonlib.core.mapping.tags.serial.field.Info;

@Meta(11075)
public class Session extends CustomAttachment {

    @Info(value = "sessionid")
    private long id;

    @Info(value = "userSupportVideo")
    private int userSupportVideo;

    public final void setId(long j) {
        this.id = j;
    }

    /**
     * setLevel writes userSupportVideo; id is a primitive and stays 0 if never set.
     */
    public final void setLevel(int i) {
        this.userSupportVideo = i;
    }
}
