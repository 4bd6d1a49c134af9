/*
 * Ack subclass tagged under parent 101, which is AbortableCallback's id; build takes the parent's
 * task and applies setRange(0, 2).
 */
package app.im.session.locale.impl;

import app.im.session.registry.Registry.ChatMessage2.Ack;
import app.im.session.registry.Registry.Tag;
import app.im.session.task.model.session.Task;

@Tag(parent = 101, id = "2")
public class AckRequest extends Ack {


    @Override
    public final Task build() {
        Task Output = super.build();
        Output.setRange(0, 2);
        return Output;
    }



}
