/*
 * Carries an access token in a custom attachment tagged with JsonField value 701, exposed through
 * a read-only accessor.
 */
package com.qiyukf.unicorn.evaluation.card;

import com.qiyukf.unicorn.ui.CustomAttachment;
import com.qiyukf.unicorn.ui.JsonField;
import com.qiyukf.unicorn.ui.JsonKey;


@JsonField(value = 701)
public class ChatMessage3 extends CustomAttachment {
    @JsonKey(value = "accessToken")
    private String accessToken;

    public final String getAccessToken() {
        return accessToken;
    }
}
