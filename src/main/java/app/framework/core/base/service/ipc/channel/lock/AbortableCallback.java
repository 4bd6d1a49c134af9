/*
 * Marker type that lets lock-channel callbacks stand for the base abortable callback contract; it
 * declares nothing itself.
 */
package app.framework.core.base.service.ipc.channel.lock;

import app.framework.core.base.service.ipc.channel.api.BaseAbortableCallback;

public interface AbortableCallback extends BaseAbortableCallback {}
