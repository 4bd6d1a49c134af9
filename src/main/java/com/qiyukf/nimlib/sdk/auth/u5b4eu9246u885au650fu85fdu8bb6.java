package com.qiyukf.nimlib.sdk.auth;

/** A client option the options hold; no user calls a member of it. */
public interface u5b4eu9246u885au650fu85fdu8bb6 {
}
