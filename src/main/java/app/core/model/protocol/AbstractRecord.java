package app.core.model.protocol;

import app.core.model.codec.binary.stream.MessageStream;

/**
 * A response record that decodes its body from the received stream.
 */
public abstract class AbstractRecord {
    public abstract MessageStream write(MessageStream to) throws Exception;
}
