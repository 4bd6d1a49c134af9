package com.qiyukf.unicorn.bridge;

/**
 * The listeners handed to AbstractInitializer.onInit.
 */
public interface SelectableItem {
}
