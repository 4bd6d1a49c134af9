package com.qiyukf.nimlib.sdk.msg.model;

/**
 * One session a query matched.
 */
public interface SessionQuery extends java.io.Serializable {}
