package app.im.session.storage.core;

/**
 * Kinds of files the SDK keeps, each in its own folder.
 */
public enum CallType {
    TYPE_LOG("log");

    final String folder;

    CallType(String folder) {
        this.folder = folder;
    }
}
