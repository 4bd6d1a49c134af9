package app.framework.core.base.service.tick.ipc.controller;

import app.framework.core.base.service.IServiceKeeperController;

/**
 * The controller the IPC manager reports to.
 */
public interface IIpcController extends IServiceKeeperController {
}
