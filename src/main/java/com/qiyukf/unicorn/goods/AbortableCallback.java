package com.qiyukf.unicorn.goods;

import com.qiyukf.unicorn.template.BaseForm;

/**
 * Base of the bot templates the client fills and sends back (the auto work sheet).
 */
public abstract class AbortableCallback extends BaseForm {
}
