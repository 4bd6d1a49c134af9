package app.Session.FileUtils.Concurrency;

import app.Session.FileUtils.serial.codec.stream.Config;

/**
 * A response record that decodes its body from a stream.
 */
public abstract class AbstractRecord {
    public abstract Config read(Config in) throws Exception;
}
