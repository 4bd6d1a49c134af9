package app.framework.core.base.service.client.client.keeper;

/**
 * A service a keeper holds.
 */
public interface ApiResult {
}
