/*
 * Push message type that adds nothing to PushBase's own parsing.
 */
package app.media.upload.file.holder.session;

import app.media.upload.file.model.base.PushBase;

public class Call extends PushBase {

}
