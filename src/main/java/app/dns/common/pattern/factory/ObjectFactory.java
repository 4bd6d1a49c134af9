package app.dns.common.pattern.factory;

/**
 * Builds the object a Singleton holds, on first use.
 */
public interface ObjectFactory {

    Object create();
}
