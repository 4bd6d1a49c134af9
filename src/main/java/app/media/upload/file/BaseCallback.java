/*
 * Funnels success, failure and exception callbacks into a single abstract onResult(code, param,
 * exception), so a subclass implements only that method.
 */
package app.media.upload.file;

/**
 * 将成功、失败和异常统一转交给一个方法处理
 */
public abstract class BaseCallback<T> implements AudioConfig<T> {
    @Override
    public void onSuccess(T param) {
        this.onResult(200, param, null);
    }

    @Override
    public void onFailed(int code) {
        this.onResult(code, null,null);
    }

    @Override
    public void onException(Throwable exception) {
        // An exception is reported with the fixed code 1000 and a null param, while success always
        // arrives as code 200.
        this.onResult(1000,null, exception);
    }

    public abstract void onResult(int code, T param, Throwable exception);
}
