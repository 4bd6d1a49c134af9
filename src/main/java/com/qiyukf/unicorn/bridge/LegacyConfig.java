package com.qiyukf.unicorn.bridge;

/**
 * The options of the module's older releases that a host may still hand in.
 */
public class LegacyConfig {
}
