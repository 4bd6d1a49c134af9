package app.im.session.core.command;

import app.im.session.cache.message.content.Output;

/**
 * A command sent on the link: its type (service id), its code (create) and its body.
 */
public abstract class Command {

    public abstract byte getType();

    public abstract byte create();

    public abstract Output getLength();
}
