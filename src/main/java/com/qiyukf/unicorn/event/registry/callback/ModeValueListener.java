package com.qiyukf.unicorn.event.registry.callback;

/**
 * Hears the queue position after joining the queue.
 */
public interface ModeValueListener {
}
