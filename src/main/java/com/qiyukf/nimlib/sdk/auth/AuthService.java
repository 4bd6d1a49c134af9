package com.qiyukf.nimlib.sdk.auth;

/**
 * The link's sign-in service, reached through ImClient.getService.
 */
public interface AuthService {
    void logout();
}
