/*
 * A handler type for the AckRequest registry with start and stop lifecycle calls that handles
 * incoming data.
 */
package app.im.session.interact.registry;

import com.qiyukf.nimlib.ipc.a.c;

public interface Call extends AckRequest {

    void onStart();

    void onStop();

    boolean isActive();

    String getName();

    void handle(c data);
}
