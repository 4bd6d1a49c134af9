/*
 * Custom attachment with a session id under "sessionid" and a flag under "available" that starts
 * true; setLevel stores the session id.
 */
package com.qiyukf.unicorn.base.message;

import com.qiyukf.unicorn.ui.CustomAttachment;
import com.qiyukf.unicorn.ui.JsonField;
import com.qiyukf.unicorn.ui.JsonKey;


@JsonField(value = 11095)
public class AppContextHolder extends CustomAttachment {

    @JsonKey("sessionid")
    private String id;

    /**
     是否可以接入
     */
    @JsonKey("available")
    private boolean name = true;

    public final void setLevel(String level) {
        this.id = level;
    }
}
