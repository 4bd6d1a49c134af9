/*
 * Marker service contract pairing a Parcelable event type with its subscriber type; it adds no
 * members.
 */
package app.framework.core.base.service.ipc.ipc.ipc;

import android.os.Parcelable;

import app.framework.core.base.service.ipc.ipc.common.contract.Service;
import app.framework.core.base.service.ipc.ipc.ipc.subscriber.EventSubscriber;

public interface Call<Emit extends Parcelable, Subscriber extends EventSubscriber<Emit>> extends Service {
}
