package app.im.session.protocol;

import app.im.session.net.codec.unpack.ConfigKey;

/**
 * A decoded response; each record reads its body in read.
 */
public abstract class Protocol$AbstractRecord {

    public abstract ConfigKey read(ConfigKey request) throws Exception;
}
