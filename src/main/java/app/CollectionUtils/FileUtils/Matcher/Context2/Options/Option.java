package app.CollectionUtils.FileUtils.Matcher.Context2.Options;

import java.io.Serializable;

/**
 * Options of a system message, as read back.
 */
public class Option implements Serializable {
}
