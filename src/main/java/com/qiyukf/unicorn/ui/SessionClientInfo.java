/*
 * Attachment tagged 33 describing the sending client: version, session id, bundle id, source type
 * (default "Android") and template id (default 0), each set through its setter.
 */
package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.ui.CustomAttachment;

@JsonField(value = 33)
public class SessionClientInfo extends CustomAttachment {

    @JsonKey(value = "version")
    private int version;

    /**
     * Boxed, so it stays null until setId runs.
     */
    @JsonKey(value = "sessionid")
    private Long id;

    @JsonKey(value = "bundleid")
    private String bundleId;

    @JsonKey(value = "fromType")
    private String fromType = "Android";

    @JsonKey(value = "templateId")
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
     * Takes no argument and always writes the fixed version 172.
     */
    public final void setLevel() {
        this.version = 172;
    }
}
