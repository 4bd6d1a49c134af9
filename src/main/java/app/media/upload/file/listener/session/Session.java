/*
 * A serializable contract for a session entry that gives its id, names, flags, time and count,
 * plus linked objects. Most of these linked types come from the listener.task package, not the
 * classes of the same name in this package. setSummary is the only setter, so the summary is the
 * only value callers can change through this interface.
 */
package app.media.upload.file.listener.session;

import java.io.Serializable;

public interface Session extends Serializable {

    String getId();

    String getUrl();

    String getName();

    String getIcon();

    String getIntroduce();

    boolean isLocked();

    int getFlags();

    boolean isStarred();

    @Deprecated
    boolean isDeleted();

    app.media.upload.file.listener.task.ApiResult getResult();

    app.media.upload.file.listener.task.BaseTask getTask();

    app.media.upload.file.listener.task.Listener getListener();

    app.media.upload.file.listener.task.AppContextHolder getType();

    String getSummary();

    void setSummary(String summary);

    long getTime();

    app.media.upload.file.listener.task.AbortableCallback getCallback();

    com.qiyukf.nimlib.sdk.msg.model.Message2 getMessage();

    int getCount();

    String getExtension();

    /**
     * The parent is a task-package Session, not this interface.
     */
    app.media.upload.file.listener.task.Session getParent();
    app.media.upload.file.listener.task.ChatRoom getChatRoom();

    String getTitle();

}
