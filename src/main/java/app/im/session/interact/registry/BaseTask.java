/*
 * An AckRequest registry type whose implementations supply a single untyped value.
 */
package app.im.session.interact.registry;

public interface BaseTask extends AckRequest {

    Object getValue();
}
