package app.framework.serial.binding.writer.standard;

import java.io.IOException;
import java.io.Serializable;

import app.framework.serial.base.Emitter;
import app.framework.serial.binding.Payload;

/**
 * Writes values of one type into a payload.
 */
public abstract class ValueWriter<T> implements Serializable {

    protected final Class<T> handledType;

    protected ValueWriter(Class<T> handledType) {
        this.handledType = handledType;
    }

    public abstract void write(T value, Emitter emitter, Payload payload) throws IOException;
}
