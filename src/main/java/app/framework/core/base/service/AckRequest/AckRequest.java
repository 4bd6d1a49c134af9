/*
 * Five constants naming the kinds of unique id that Call.getAckRequest returns.
 */
package app.framework.core.base.service.AckRequest;

public enum AckRequest
{

    PROXY_SERVICE_UNIQUE_ID,

    OBSERVABLE_SERVICE_UNIQUE_ID,

    STARTER_SERVICE_UNIQUE_ID,

    IPC_OBSERVABLE_SERVICE_UNIQUE_ID,

    IPC_LOCK_UNIQUE_ID

}
