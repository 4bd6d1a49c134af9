package app.framework.core.base.service.identity;

/**
 * Names one service and tells which kind it is; its config type says how it is set up.
 */
public abstract class ServiceDescriptor<Config> {

    private final String name;

    protected ServiceDescriptor() {
        this("default");
    }

    protected ServiceDescriptor(String name) {
        this.name = name;
    }

    public final String getName() {
        return name;
    }

    public abstract ServiceUniqueId getUniqueId();

    @Override
    public String toString() {
        return getUniqueId() + "/" + name;
    }
}
