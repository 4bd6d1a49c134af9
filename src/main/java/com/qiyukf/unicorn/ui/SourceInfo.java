/*
 * Holds an attachment's id together with version and fromType strings, each filled by its own
 * setter.
 */
package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.ui.CustomAttachment;


@JsonField(value = 0x2b2c)
public class SourceInfo extends CustomAttachment {

    @JsonKey(value = "id")
    private long id;
    @JsonKey(value = "version")
    private String name;
    @JsonKey(value = "fromType")
    private String icon;
    

	public final void setId(long id) {
		this.id = id;
	}

	/**
	 * Stores the source argument under the version key.
	 */
	public final void setName(String source) {
		this.name = source;
	}

	public final void setIcon(String fromType) {
		this.icon = fromType;
	}
}
