package app.framework.core.base.service.client.client.keeper.receiver;

import com.qiyukf.android.extension.servicekeeper.service.ipc.h.e;

import app.framework.core.base.service.client.client.keeper.ApiResult;

/**
 * A service that takes the packs sent to its unique id from other processes.
 */
public interface MessageReceiver extends ApiResult {

    void onReceive(e pack);
}
