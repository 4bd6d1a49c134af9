package app.core.team.api.attachment.team;

import java.io.Serializable;
import java.util.Map;

import app.core.team.api.attachment.Output;

/**
 * A media item shared in a team.
 */
public interface AttachmentEntry extends Serializable {
    String getName();

    String getTitle();

    String getUrl();

    String getDescription();

    Output.AttachmentType getType();

    long getSize();

    boolean isEnabled();

    boolean isReady();

    Map<String, Object> getExtension();
}
