/*
 * Serializable observer that receives one event of type T.
 */
package app.media.upload.file;

import java.io.Serializable;

/**
 * 事件观察接口
 */
public interface BaseNode<T> extends Serializable {
    void onEvent(T observerEvent);
}
