package com.qiyukf.unicorn.files.media;

/**
 * The kinds of files the module keeps, each in its own folder, with the free space (megabytes) a new
 * file of the kind needs.
 */
public enum StorageOptions {
    TYPE_LOG("log", 4),
    TYPE_TEMP("temp", 10),
    TYPE_FILE("file", 10),
    TYPE_IMAGE("image", 10),
    TYPE_VIDEO("video", 50),
    TYPE_AUDIO("audio", 4);

    private final String folder;
    private final int minSpace;

    StorageOptions(String folder, int minSpace) {
        this.folder = folder;
        this.minSpace = minSpace;
    }

    public String getFolder() {
        return folder;
    }

    public int getMinHeight() {
        return minSpace;
    }
}
