/*
 * Single test deciding whether a ThreadMessage is accepted.
 */
package com.qiyukf.nimlib.sdk.msg.model;

public interface Node {
    boolean accept(ThreadMessage threadMessage);
}
