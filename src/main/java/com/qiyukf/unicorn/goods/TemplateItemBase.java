/*
 * Empty abstract base linking goods template items to BaseForm.
 */
package com.qiyukf.unicorn.goods;

import com.qiyukf.unicorn.template.BaseForm;

public abstract class TemplateItemBase extends BaseForm {
}
