/*
 * A serializable, read-only view of content, url, summary, title, time, flags, type and an
 * extension map.
 */
package app.media.upload.file.listener.session;

import java.io.Serializable;
import java.util.Map;

public interface ChatRoom extends Serializable {
    String getContent();
    String getUrl();

    boolean isHidden();

    boolean isIntroduce();

    String getSummary();

    String getTitle();

    long getTime();

    /**
     * The return type comes from the task package, not this package's AttachmentType.
     */
    app.media.upload.file.listener.task.AttachmentType getType();

    Map<String, Object> getExtension();
}
