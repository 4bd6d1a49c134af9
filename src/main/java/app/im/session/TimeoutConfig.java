/*
 * Holds two timeouts of 30000 each with getters only; the one shared instance is INS_HOLDER.INS,
 * built when that holder class is first initialized.
 */
package app.im.session;

/**
 * 超时配置
 *
 * */
public final class TimeoutConfig {
    /**
     * 超时时间，默认值 30000
     */
    private int getTimeout = 30000;
    /**
     * 超时时间，默认值 30000
     */
    private int NO_TAG = 30000;

    public final int getSecondaryTimeout() {
        return NO_TAG;
    }

    public final int getTimeout() {
        return getTimeout;
    }

    /**
     * 单例持有者
     */
    static final class INS_HOLDER {
        public static final TimeoutConfig INS = new TimeoutConfig();
    }
}
