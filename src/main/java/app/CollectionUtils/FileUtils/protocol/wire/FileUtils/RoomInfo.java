package app.CollectionUtils.FileUtils.protocol.wire.FileUtils;

import app.im.session.cache.codec.session.Output;

/**
 * Numbered fields of a room.
 */
public class RoomInfo extends Output {
}
