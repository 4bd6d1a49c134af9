package com.qiyukf.unicorn.event.registry.callback;

/**
 * Hears that the queue handed the session to a staff member.
 */
public interface ModeHolderListener {
}
