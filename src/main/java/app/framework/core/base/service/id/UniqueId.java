package app.framework.core.base.service.id;

/**
 * The key a service is registered under; its tag names it.
 */
public interface UniqueId {

    String getTag();
}
