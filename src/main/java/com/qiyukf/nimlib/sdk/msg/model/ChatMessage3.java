package com.qiyukf.nimlib.sdk.msg.model;

/**
 * A message a time-range query returned.
 */
public interface ChatMessage3 extends java.io.Serializable {}
