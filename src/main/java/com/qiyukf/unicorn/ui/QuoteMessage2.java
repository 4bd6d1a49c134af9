/*
 * Carries an attachment that quotes another message: setters fill the quoted message's id, session
 * ids, type and content plus this message's own content, and getters read part of it back.
 * getContent and getName(Context) both return the same content string, so NameProvider callers get
 * the message text as the name.
 */
package com.qiyukf.unicorn.ui;

import android.content.Context;

import com.qiyukf.unicorn.ui.CustomAttachment;
import com.qiyukf.unicorn.ui.NameProvider;


@JsonField(value = 0x2b3c)
public class QuoteMessage2 extends CustomAttachment implements NameProvider {

    // id
    @JsonKey(value = "quoteMsgId")
    private String id;
    @JsonKey(value = "quoteMsgSessionId")
    private long name;
    @JsonKey(value = "sessionId")
    private long introduce;
    @JsonKey(value = "quoteMessageType")
    private String position;
    @JsonKey(value = "quoteMessageContent")
    private String setLevel;
    // 内容
    @JsonKey(value = "content")
    private String content;
    @JsonKey(value = "msgType")
    private int icon;

    @Override
    public String getContent() {
        return this.content;
    }
    
    public final String getPosition() {
		return position;
	}

	/**
	 * Returns the quoteMsgId value held in id, not a level.
	 */
	public final String setLevel() {
		return id;
	}

	public final String getQuoteMessageContent() {
		return setLevel;
	}

	public final void setId(String id) {
		this.id = id;
	}

	public final void setName(long name) {
		this.name = name;
	}

	public final void setIntroduce(long introduce) {
		this.introduce = introduce;
	}

	public final void setPosition(String position) {
		this.position = position;
	}

	public final void setQuoteMessageContent(String quoteMessageContent) {
		this.setLevel = quoteMessageContent;
	}

	public final void setContent(String content) {
		this.content = content;
	}
	
	/**
	 * Sets msgType to 1; no other method here writes icon, so until this is called it keeps the
	 * int default 0.
	 */
	public final void resetIcon() {
		this.icon = 1;
	}
	@Override
	public final String getName(Context context) {
	    return content;
	}    
}
