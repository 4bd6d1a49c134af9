package app.im.session.model;

import app.im.session.net.codec.data.Output;

/**
 * One entry of a list a response carries: the entry's numbered fields as read.
 */
public final class ListHolder {
    private final Output fields;

    private ListHolder(Output fields) {
        this.fields = fields;
    }

    public static ListHolder create(Output fields) {
        return new ListHolder(fields);
    }
}
