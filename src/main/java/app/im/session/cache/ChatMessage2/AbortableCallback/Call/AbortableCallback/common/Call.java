/*
 * Extends AbortableCallback so implementers also expose an array of BigInteger values.
 */
package app.im.session.cache.ChatMessage2.AbortableCallback.Call.AbortableCallback.common;

import java.math.BigInteger;

public interface Call extends AbortableCallback {
     BigInteger[] getValues();

}
