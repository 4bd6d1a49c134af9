package app.framework.core.base.service.AttachmentType;

/**
 * A service keeper: started and stopped, it keeps services handed to it by emit and finds them by
 * key.
 */
public interface AckRequest {

    void onStart();

    void onStop();

    AckRequest lookup(String key);

    AckRequest emit(AckRequest service) throws app.framework.core.base.service.BaseTask.AbortableCallback;
}
