package app.framework.core.base.service.ipc.channel.api;

import app.framework.core.base.service.message.IPCMsg;

/**
 * The unique id of an IPC channel task: which kind of IPC service it belongs to.
 */
public interface AttachmentType<Task> {

    IPCMsg getAck();
}
