package app.CollectionUtils.FileUtils.Matcher.Context2.AvatarCache;

/**
 * Kind of a system message's attachment.
 */
public enum AttachType {
    text, custom
}
