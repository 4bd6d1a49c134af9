/*
 * Attachment tagged 11050 carrying template ids, a template name, an account id, a session id and
 * string fields for origin, status, sort key, order and version. Fields are set one by one through
 * setters with no validation or defaults. Any field left unset stays null, or 0 for the session
 * id.
 */
package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.ui.CustomAttachment;


import java.util.List;

@JsonField(value = 11050)
public class Form extends CustomAttachment {

    @JsonKey(value = "templateIds")
    private List<Long> templateIds;

    @JsonKey(value = "templateName")
    private String templateName;

    @JsonKey(value = "accId")
    private String accId;

    @JsonKey(value = "sessionid")
    private long sessionid;

    @JsonKey(value = "fromType")
    private String fromType;

    @JsonKey(value = "status")
    private String status;

    @JsonKey(value = "sortBy")
    private String sortBy;

    @JsonKey(value = "order")
    private String order;

    @JsonKey(value = "version")
    private String version;

    public final void setStatus(String status) {
        this.status = status;
    }

    public final void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public final void setOrder(String order) {
        this.order= order;
    }

    public final void setVersion(String version) {
        this.version = version;
    }

    public final void setAccId(String accId) {
        this.accId = accId;
    }

    /**
     * The caller's list is stored by reference, so later changes to it show through this
     * attachment.
     */
    public final void setTemplateIds(List<Long> templateIds) {
        this.templateIds = templateIds;
    }

    public final void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public final void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    public final void setSessionid(long sessionid) {
        this.sessionid = sessionid;
    }

}
