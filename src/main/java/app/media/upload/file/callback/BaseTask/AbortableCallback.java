/*
 * Adds id and introduce string accessors to the inherited user-info interface.
 */
package app.media.upload.file.callback.BaseTask;

public interface AbortableCallback extends app.media.upload.file.user.UserInfoProvider.UserInfo {
    String getIntroduce();

    String getId();
}
