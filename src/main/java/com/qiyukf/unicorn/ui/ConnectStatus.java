package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.ui.CustomAttachment;
import com.qiyukf.unicorn.evaluation.annotation.AbortableCallback;

/**
 * Has no fields; only its type annotation sets it apart.
 */
@AbortableCallback(value = 0xA3)
public class ConnectStatus extends CustomAttachment {
}
