package app.media.upload.file.friend.option;

/**
 * Fields of a friend that setOptions can change.
 */
public enum Option {
    ALIAS,
    EXTENSION
}
