package app.im.session.entry;

/**
 * An item bound to the SDK state, by name.
 */
public final class AttachmentType {
    public final String name;

    public AttachmentType(String name) {
        this.name = name;
    }
}
