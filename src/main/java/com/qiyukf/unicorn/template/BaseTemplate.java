package com.qiyukf.unicorn.template;

/**
 * Base of the bot templates that show a card (the detail view): a BaseForm read from its JSON.
 */
public abstract class BaseTemplate extends BaseForm {
}
