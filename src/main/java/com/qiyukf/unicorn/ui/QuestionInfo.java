/*
 * Holds a question attachment's template id, session id, title, question id, type and
 * operate_type, each mapped to the JSON key in its @JsonKey and filled only through setters.
 */
package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.ui.CustomAttachment;


@JsonField(value = 0xdc)
public class QuestionInfo extends CustomAttachment {
    @JsonKey(value = "templateId")
    private long templateId;
    @JsonKey(value = "sessionid")
    private long id;
    @JsonKey(value = "title")
    private String position;
    // 问题id
    @JsonKey(value = "questionId")
    private long setLevel;
    // 类型
    @JsonKey(value = "type")
    private int icon;
    /**
     * operate_type starts at 1; the no-argument setLevel() puts it back to 1, while setLevel(long)
     * sets questionId instead.
     */
    @JsonKey(value = "operate_type")
    private int name = 1;

	public final void setPosition(String title) {
		this.position = title;
	}

	public final void setLevel(long questionId) {
		this.setLevel = questionId;
	}

	public final void setIcon(int type) {
		this.icon = type;
	}

	public final void setId(long sessionid) {
		this.id = sessionid;
	}


	public final void setTemplateId(long templateId) {
		this.templateId = templateId;
	}

	public final void setLevel() {
		this.name = 1;
	}
}
