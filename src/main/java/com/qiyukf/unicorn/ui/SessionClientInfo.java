package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.ui.CustomAttachment;
import com.qiyukf.unicorn.base.annotation.Meta;
import jsonlib.core.mapping.tags.serial.field.Info;

@Meta(33)
public class SessionClientInfo extends CustomAttachment {

    @Info(value = "version")
    private int version;

    /**
     * Boxed Long, unlike Session's long, so the session id can be null when setId is never called.
     */
    @Info(value = "sessionid")
    private Long id;

    @Info(value = "bundleid")
    private String bundleId;

    @Info(value = "fromType")
    private String fromType = "Android";

    @Info(value = "templateId")
    private long templateId = 0;

    public final void setFromType(String str) {
        this.fromType = str;
    }

    public final void setTemplateId(long j) {
        this.templateId = j;
    }

    public final void setId(Long l) {
        this.id = l;
    }

    public final void setBundleId(String str) {
        this.bundleId = str;
    }

    /**
     * version stays 0 until setLevel runs, which always writes the fixed value 172.
     */
    public final void setLevel() {
        this.version = 172;
    }
}
