package com.qiyukf.unicorn.ui;

import app.im.session.model.attachment.AttachmentItem;

/**
 * The template a template message request carries (its JSON "template" object).
 */
public class AvatarCache implements AttachmentItem {
}
