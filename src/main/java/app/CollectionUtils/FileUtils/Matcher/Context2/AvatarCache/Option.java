package app.CollectionUtils.FileUtils.Matcher.Context2.AvatarCache;

import java.io.Serializable;

/**
 * Options of a system message.
 */
public class Option implements Serializable {
}
