/*
 * Serializable holder of four strings and two longs; each setter's value is read back through a
 * getter whose name does not match it.
 */
package app.telemetry.store.log;

import java.io.Serializable;

public class BaseTask implements Serializable {
    private String setLevel;
    private String id;
    private long icon;
    private String position;
    private long name;
    private String label;

    /**
     * Returns the value stored by setLevel, null until set.
     */
    public String create() {
        return setLevel;
    }

    /**
     * Returns the value stored by setId.
     */
    public String bindItem() {
        return id;
    }

    public void setLevel(String setLevel) {
        this.setLevel = setLevel;
    }

    /**
     * Returns the long stored by setName, zero until set.
     */
    public long setSize() {
        return name;
    }

    public void setIcon(long size) {
        this.icon = size;
    }

    public void setPosition(String setModuleName) {
        this.position = setModuleName;
    }

    public void setName(long setModuleId) {
        this.name = setModuleId;
    }

    /**
     * Returns the string stored by setPosition.
     */
    public String setKind() {
        return position;
    }

    /**
     * Returns the long stored by setIcon, not a position.
     */
    public long getPosition() {
        return icon;
    }

    public void setLabel(String moduleId) {
        this.label = moduleId;
    }

    public void setId(String setPath) {
        this.id = setPath;
    }

    public String getLabel() {
        return label;
    }
}
