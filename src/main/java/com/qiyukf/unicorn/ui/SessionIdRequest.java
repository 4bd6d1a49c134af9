/*
 * Custom attachment carrying one session id, written by setLevel and sent under the key sessionid.
 */
package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.ui.CustomAttachment;


@JsonField(value = 11059)
public class SessionIdRequest extends CustomAttachment {

    /**
     * 会话id
     */
    @JsonKey(value = "sessionid")
    private Long id;


    public final void setLevel(Long id) {
        this.id = id;
    }

}
