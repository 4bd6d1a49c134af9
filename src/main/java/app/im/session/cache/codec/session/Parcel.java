package app.im.session.cache.codec.session;

/**
 * A value that writes itself into a packer.
 */
public interface Parcel {
    void visit(app.im.session.cache.codec.pack.Call packer);
}
