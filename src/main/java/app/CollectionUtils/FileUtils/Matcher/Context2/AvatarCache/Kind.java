package app.CollectionUtils.FileUtils.Matcher.Context2.AvatarCache;

/**
 * Kind of a system message.
 */
public enum Kind {
    undefined, custom
}
