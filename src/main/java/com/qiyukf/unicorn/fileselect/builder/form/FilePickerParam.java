package com.qiyukf.unicorn.fileselect.builder.form;

import java.io.Serializable;

/**
 * The file picker's options: where it starts, which files it offers (extensions, largest size),
 * whether several can be chosen and folders entered, its title.
 */
public class FilePickerParam implements Serializable {
    public String startPath;
    public boolean showFiles = true;
    public String[] extensions;
    public int fileType;
    public boolean multiSelect;
    public String title;
    public long maxSize;
    public boolean foldersAllowed = true;

    public void setSize(String startPath) {
        this.startPath = startPath;
    }

    public void bindItem(boolean showFiles) {
        this.showFiles = showFiles;
    }

    public void setExtensions(String[] extensions) {
        this.extensions = extensions;
    }

    public void create(int fileType) {
        this.fileType = fileType;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setKind(long maxSize) {
        this.maxSize = maxSize;
    }

    public void setFoldersAllowed(boolean foldersAllowed) {
        this.foldersAllowed = foldersAllowed;
    }
}
