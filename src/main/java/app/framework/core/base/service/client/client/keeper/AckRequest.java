package app.framework.core.base.service.client.client.keeper;

/**
 * A keeper of services, found by unique id.
 */
public interface AckRequest {

    ApiResult getService(String uniqueId);
}
