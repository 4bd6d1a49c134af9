package app.media.upload.file.service.field;

/**
 * Profile fields updateInfo can change.
 */
public enum ProfileField {
    NAME,
    AVATAR,
    GENDER,
    EXTENSION
}
