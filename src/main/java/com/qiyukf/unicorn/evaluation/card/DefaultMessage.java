/*
 * Adds no fields or methods; everything comes from CustomAttachment.
 */
package com.qiyukf.unicorn.evaluation.card;

import com.qiyukf.unicorn.ui.CustomAttachment;
import com.qiyukf.unicorn.ui.JsonField;

@JsonField(value = 11125)
public class DefaultMessage extends CustomAttachment {}
