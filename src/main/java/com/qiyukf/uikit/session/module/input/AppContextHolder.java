package com.qiyukf.uikit.session.module.input;

/**
 * The host's own sending of typed text: while one is set, the panel hands it each text first and
 * sends nothing itself when the host took it.
 */
public final class AppContextHolder {
    private static final AppContextHolder instance = new AppContextHolder();
    private TextSender sender;

    public interface TextSender {
        /** True when the host sent the text itself. */
        boolean sendText(String text);
    }

    public static AppContextHolder getInstance() {
        return instance;
    }

    public void setSender(TextSender sender) {
        this.sender = sender;
    }

    public boolean isEnabled() {
        return sender != null;
    }

    public boolean sendText(String text) {
        return sender.sendText(text);
    }
}
