package com.qiyukf.unicorn.api.event;

/**
 * Gives the host's hook for an event type, or null when the host leaves that event to the module.
 */
public interface EventProcessFactory {
    UnicornEventBase eventOf(int eventType);
}
