package app.core.logging.zip.model.enums;

public enum CompressionMethod {
    STORE,
    DEFLATE
}
