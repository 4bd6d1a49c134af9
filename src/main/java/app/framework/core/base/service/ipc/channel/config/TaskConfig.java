package app.framework.core.base.service.ipc.channel.config;

/**
 * Settings of an IPC channel task: its name.
 */
public class TaskConfig {

    private final String name;

    public TaskConfig(String name) {
        this.name = name;
    }

    public final String getName() {
        return name;
    }
}
