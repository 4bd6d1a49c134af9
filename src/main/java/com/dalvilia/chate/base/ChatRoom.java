package com.dalvilia.chate.base;

/**
 * Marks a screen that shows a streamed writing result.
 */
public interface ChatRoom {
}
