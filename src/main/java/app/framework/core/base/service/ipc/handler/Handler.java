/*
 * Marker interface tying IPC handlers to HandlerContract without adding members.
 */
package app.framework.core.base.service.ipc.handler;

import app.framework.core.base.service.contract.HandlerContract;

public interface Handler extends HandlerContract {}
