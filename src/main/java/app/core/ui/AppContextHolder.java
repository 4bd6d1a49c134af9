package app.core.ui;

import android.content.Context;

import app.core.ui.model.ServerConfig;
import app.media.picker.GlobalState;

/**
 * The app context and the private server settings, if the host gave any.
 */
public class AppContextHolder {
    private static ServerConfig serverConfig;

    public static Context getContext() {
        return GlobalState.getAppContext();
    }

    public static ServerConfig getServerConfig() {
        return serverConfig;
    }

    public static void setServerConfig(ServerConfig config) {
        serverConfig = config;
    }
}
