/*
 * Declares the init and destroy lifecycle calls that service managers implement.
 */
package app.framework.core.base.service;

public interface ServiceManager {

    void init();

    void destroy();
}
