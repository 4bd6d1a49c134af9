/*
 * A non-final CustomAttachment tagged 26 that holds session id, type and message fields, each
 * filled by a setter.
 */
package com.qiyukf.unicorn.ui;

import android.text.TextUtils;

import com.qiyukf.unicorn.BotProductAdapter;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.ui.CustomAttachment;

@JsonField(value = 26)
public class SessionQuitMessage extends CustomAttachment {

    @JsonKey(value = "sessionid")
    private long id;

    @JsonKey(value = "type")
    private int icon;

    @JsonKey(value = "message")
    private String name;

    /**
     * Returns the message when it is non-empty, else the localized quit tip if a context exists,
     * else a fixed fallback string.
     */
    @Override
    public String getContent() {
        if (!TextUtils.isEmpty(name)) {
            return name;
        }
        if (BotProductAdapter.getContext() != null) {
            return BotProductAdapter.getContext().getString(R.string.ysf_msg_quit_session_tips);
        }
        return "[already quit session]";
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setName(String name) {
        this.name = name;
    }

    /**
     * Always stores 1, so no other type value can be set.
     */
    public final void setIcon() {
        this.icon = 1;
    }
}
