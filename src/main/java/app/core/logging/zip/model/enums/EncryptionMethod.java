package app.core.logging.zip.model.enums;

public enum EncryptionMethod {
    NONE,
    ZIP_STANDARD
}
