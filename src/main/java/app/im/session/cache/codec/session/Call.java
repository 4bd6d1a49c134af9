package app.im.session.cache.codec.session;

import app.im.session.cache.codec.pack.AttachmentType;

/**
 * A value that reads itself from an unpacker and writes itself back in the same layout.
 */
public interface Call extends Parcel {
    void visit(AttachmentType reader);
}
