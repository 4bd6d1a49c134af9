package com.qiyukf.unicorn.app.bot.form;

import app.im.session.model.attachment.AttachmentItem;

/**
 * A bot template's title object (JSON "title"), read through its JsonKey fields.
 */
public final class ApiResult implements AttachmentItem {
}
