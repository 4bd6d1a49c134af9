package app.core.logging.zip.model.enums;

public enum CompressionLevel {
    FASTEST(1),
    NORMAL(5),
    MAXIMUM(9);

    private final int level;

    CompressionLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
}
