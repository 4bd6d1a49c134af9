package app.framework.core.base.service.ApiResult;

/**
 * A service keeper: it is started before it hands out services and stopped when done.
 */
public interface Call {

    void onStart();

    void onStop();
}
