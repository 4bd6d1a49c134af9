/*
 * Marker type joining lock-channel calls to BaseCall; AckRequest implements it.
 */
package app.framework.core.base.service.ipc.channel.lock;

import app.framework.core.base.service.ipc.channel.api.BaseCall;

public interface Call extends BaseCall {}
