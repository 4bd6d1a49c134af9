/*
 * An attachment type with no fields of its own beyond its annotation.
 */
package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.ui.CustomAttachment;

@JsonField(value = 0xA3)
public class ConnectStatus extends CustomAttachment {
}
