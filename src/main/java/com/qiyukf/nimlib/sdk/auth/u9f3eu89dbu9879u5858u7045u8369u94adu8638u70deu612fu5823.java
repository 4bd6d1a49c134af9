package com.qiyukf.nimlib.sdk.auth;

/** A client option the options hold; no user calls a member of it. */
public interface u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823 {
}
