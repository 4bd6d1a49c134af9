package com.qiyukf.nimlib.sdk.auth;

/** A client option the options hold; no user calls a member of it. */
public interface u5657u8db1u657cu640du54f3 {
}
