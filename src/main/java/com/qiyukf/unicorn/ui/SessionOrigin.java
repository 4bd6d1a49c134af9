/*
 * Custom attachment naming where a session comes from: setName fills the fromType key and setLevel
 * fills the id key.
 */
package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.ui.CustomAttachment;


@JsonField(value = 11054)
public class SessionOrigin extends CustomAttachment {
    @JsonKey(value = "fromType")
    private String name;


    @JsonKey(value = "id")
    private long id;


    public final void setName(String name) {
        this.name = name;
    }

    public final void setLevel(long id) {
        this.id = id;
    }

}
