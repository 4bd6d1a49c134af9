/*
 * Pairs a template id with a session id as an attachment; setId fills templateId and setName fills
 * sessionid.
 */
package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.ui.CustomAttachment;


@JsonField(value = 0x2b1b)
public class SessionTemplate extends CustomAttachment {

    @JsonKey(value = "templateId")
    private long id;
    @JsonKey(value = "sessionid")
    private long name;

	public final void setId(long templateId) {
		this.id = templateId;
	}

	public final void setName(long sessionid) {
		this.name = sessionid;
	}
}
