package com.qiyukf.unicorn.ui;

/**
 * Command 11140: the text of the voice file uploaded under md5 (its format, its name). The server
 * answers with command 11141 carrying the md5, a code and the text.
 */
@JsonField(value = 11140)
public final class AudioTranslateRequest extends CustomAttachment {
    public static final int ANSWER = 11141;
    @JsonKey(value = "md5")
    private String md5;
    @JsonKey(value = "type")
    private String type;
    @JsonKey(value = "name")
    private String name;

    public AudioTranslateRequest(String md5, String type, String name) {
        this.md5 = md5;
        this.type = type;
        this.name = name;
    }
}
