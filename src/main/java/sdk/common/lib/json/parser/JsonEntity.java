package sdk.common.lib.json.parser;

import app.im.session.model.attachment.AttachmentItem;

/**
 * An object nested in a template's JSON, read and written through its JsonKey fields as an
 * attachment item is.
 */
public interface JsonEntity extends AttachmentItem {
}
