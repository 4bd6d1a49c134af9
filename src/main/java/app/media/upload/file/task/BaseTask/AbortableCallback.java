/*
 * Holds serializable item data in protected fields that are read through getters, with setters for
 * only some of them. The public constructor fills name, icon and setLevel. The protected no-arg
 * constructor leaves every field at its Java default (0, null or false), so subclasses must assign
 * the remaining fields directly.
 */
package app.media.upload.file.task.BaseTask;

import java.io.Serializable;
import java.util.Map;

public class AbortableCallback implements Serializable {

    /**
     * Returns null when no map has been assigned; otherwise returns the map's entry for the type
     * key, which is also null when that type has no entry.
     */
    public String getFileSize(int type) {
        if (fileSize == null) return null;
        return fileSize.get(type);
    }
    public int getIcon() {
        return icon;
    }

    public String getLevel() {
        return level;
    }

    public int getName() {
        return name;
    }

    public long getSetLevel() {
        return setLevel;
    }
    public String getSortOrder() {
        return sortOrder;
    }
    public long getPath(){
        return path;
    }
    protected int name;
    protected String level;
    protected long setLevel;
    protected int icon;
    protected long path;
    protected String sortOrder;
    /**
     * Maps an int type to a size string; no method in this class assigns it, so it stays null
     * unless a subclass sets it.
     */
    protected Map<Integer,String> fileSize;

    protected AbortableCallback() {
    }

    public AbortableCallback(int name, int icon, long setLevel) {
        this.name = name;
        this.icon = icon;
        this.setLevel = setLevel;
    }

    public void setSetLevel(long setLevel) {
        this.setLevel = setLevel;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    protected String title;
    protected String id;
    protected String introduceText;
    protected int muteMode;
    protected boolean introduce;
    protected boolean position;
    public String getId() {
        return id;
    }
    public String getTitle() {
        return title;
    }
    public boolean isIntroduce() {
        return introduce;
    }

    public void setIntroduce(boolean introduce) {
        this.introduce = introduce;
    }

    public int getMuteMode() {
        return muteMode;
    }

    public boolean isPosition() {
        return position;
    }

    /**
     * Despite its name, this reads introduceText, which no method here writes; it is separate from
     * the introduce flag.
     */
    public String getSetIntroduce() {
        return introduceText;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPosition(boolean position) {
        this.position = position;
    }

    public void setName(int name) {
        this.name = name;
    }
}
