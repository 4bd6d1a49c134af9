package com.qiyukf.nimlib.sdk.msg.model;

/**
 * The attachment kind settings of a message.
 */
public class AttachmentType implements java.io.Serializable {}
