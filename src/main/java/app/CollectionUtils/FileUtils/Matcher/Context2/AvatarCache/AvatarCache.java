package app.CollectionUtils.FileUtils.Matcher.Context2.AvatarCache;

/**
 * State of a session or system message.
 */
public enum AvatarCache {
    normal, deleted
}
