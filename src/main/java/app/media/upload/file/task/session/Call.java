/*
 * Mutable serializable description of one file operation, filled in through setters, carrying a
 * path, name, extension, a setLevel string, a long icon, a TaskOptions mode and the operation
 * kind. getDisplayName reads that kind to choose which of two stored strings to show.
 */
package app.media.upload.file.task.session;

import app.media.upload.file.task.TaskOptions;

import java.io.Serializable;

public class Call implements Serializable {

    protected String path;
    protected String name;
    /**
     * Holds the extension: getExtension and setExtension read and write this field.
     */
    protected String position;
    protected String setLevel;
    protected long icon;
    /**
     * Starts as TaskOptions.Mode.def until setIntroduce replaces it.
     */
    protected TaskOptions.Mode introduce = TaskOptions.Mode.def;
    /**
     * Stays null until setId is called.
     */
    protected Operation id;

    /**
     * Supported file operations.
     */
    public enum Operation {
        UPLOAD,
        DOWNLOAD
    }

    public String getExtension() {
        return position;
    }

    public String getPath() {
        return path;
    }

    public TaskOptions.Mode getIntroduce() {
        return introduce;
    }

    public String getSetLevel() {
        return setLevel;
    }

    public long getIcon() {
        return icon;
    }

    public Operation getId() {
        return id;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setExtension(String extension) {
        this.position = extension;
    }

    public String getName() {
        return name;
    }

    /**
     * @return The name to display. It depends on the operation type.
     */
    public String getDisplayName() {
        // Only UPLOAD shows the name; DOWNLOAD and a still-null id both fall through to setLevel.
        if (id == Operation.UPLOAD)
            return getName();
        else
            return getSetLevel();
    }

    public void setSetLevel(final String setLevelChoice) {
        this.setLevel = setLevelChoice;
    }

    public void setIntroduce(final TaskOptions.Mode introductionMode) {
        this.introduce = introductionMode;
    }

    public void setId(final Operation idMode) {
        this.id = idMode;
    }

    public void setIcon(long icon) {
        this.icon = icon;
    }
}
