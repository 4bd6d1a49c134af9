package app.media.upload.file.service.model;

/**
 * A user's profile: the user-info fields of {@link app.media.upload.file.callback.model.AbortableCallback}.
 */
public interface UserProfile extends app.media.upload.file.callback.model.AbortableCallback {
}
