/*
 * Lazily created singleton that forwards an SDK version with the label "push" to the inherited
 * send, identifying itself as type "ui".
 */
package app.core.ui.config;

public final class AckRequest extends Call {

    public static AckRequest getInstance(){
        return InstanceHolder.INSTANCE;
    }

    public final void sendPush(String sdkVersion){
        super.send(sdkVersion, "push");
    }

    @Override
    final String getType() {
        return "ui";
    }

    // 延迟加载的单例持有者
    private static final class InstanceHolder {
        private static final AckRequest INSTANCE = new AckRequest();
    }

}
