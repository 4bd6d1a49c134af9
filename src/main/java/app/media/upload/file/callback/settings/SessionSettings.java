/*
 * Declares serializable session settings: an open flag plus start and end times held as strings.
 */
package app.media.upload.file.callback.settings;

import java.io.Serializable;

public interface SessionSettings extends Serializable {
    boolean isOpen();

    void setStartTime(String startTime);

    void setOpen(boolean open);

    String getStartTime();

    void setEndTime(String endTime);

    String getEndTime();
}
