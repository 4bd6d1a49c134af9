/*
 * Takes vivo SDK receiver callbacks and forwards them to the receiver that ReceiverRegistry
 * returns for the context. Pass-through messages are only forwarded, while a reg id is first
 * recorded through Reporter with 9. When no receiver is registered, the forwarding step is
 * skipped.
 */
package app.bridge.push.vivo;

import android.content.Context;

import app.bridge.core.push.channel.Reporter;
import app.bridge.core.push.receiver.ReceiverRegistry;

import com.qiyukf.nimlib.sdk.mixpush.VivoPushMessageReceiver;
import com.vivo.push.model.UnvarnishedMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

public class VivoReceiverBridge extends OpenClientPushMessageReceiver {

    /**
     * 接收到透传消息，转发给已注册的接收者
     *
     * @param context 上下文
     * @param message 消息内容
     */
    @Override
    public void onTransmissionMessage(Context context, UnvarnishedMessage message) {
        // The receiver is looked up on every message, so one registered later is picked up, and a
        // null result skips forwarding.
        VivoPushMessageReceiver callbackReceiver = ReceiverRegistry.getVivoReceiver(context);
        if (null != callbackReceiver) {
            callbackReceiver.溌錌婳儷藔堫滷鯺钠繰霐冔(context, message);
        }
    }

    /**
     * 收到 regId 时上报，并转发给已注册的接收者
     *
     * @param context 上下文
     * @param regId   regId
     */
    @Override
    public void onReceiveRegId(Context context, String regId) {
        // Recording happens before the lookup, so the reg id is stored even when no receiver
        // exists.
        Reporter.setKind(9)
                .setValue(regId);
        VivoPushMessageReceiver callbackReceiver = ReceiverRegistry.getVivoReceiver(context);
        if (null != callbackReceiver) {
            callbackReceiver.婡锉窦(context, regId);
        }
    }
}
