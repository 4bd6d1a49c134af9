package com.qiyukf.nimlib.sdk.auth;

/** A client option the options hold; no user calls a member of it. */
public interface u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f {
}
