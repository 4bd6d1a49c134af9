package com.qiyukf.unicorn.api.event;

/**
 * The host's event hooks.
 */
public class SDKEvents {
    public EventProcessFactory eventProcessFactory;
}
