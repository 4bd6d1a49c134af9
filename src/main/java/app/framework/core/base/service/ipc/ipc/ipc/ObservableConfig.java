package app.framework.core.base.service.ipc.ipc.ipc;

/**
 * The config type of observable IPC services; they need no settings.
 */
public final class ObservableConfig {

    private ObservableConfig() {
    }
}
