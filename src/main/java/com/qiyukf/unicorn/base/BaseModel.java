package com.qiyukf.unicorn.base;

import com.qiyukf.unicorn.ui.CustomAttachment;

/**
 * Base of the command models the client sends (a CustomAttachment under the name its callers use).
 */
public abstract class BaseModel extends CustomAttachment {
}
