package com.qiyukf.nimlib.sdk.msg.model;

/**
 * How a message is sent.
 */
public class SendOption implements java.io.Serializable {}
