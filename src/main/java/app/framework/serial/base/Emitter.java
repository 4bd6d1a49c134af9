package app.framework.serial.base;

/**
 * The serializer state a value writer runs in.
 */
public interface Emitter {
}
