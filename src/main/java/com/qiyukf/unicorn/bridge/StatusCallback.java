/*
 * Single-method callback that hands an integer status to its implementer through onStatusChanged.
 */
package com.qiyukf.unicorn.bridge;

public interface StatusCallback {
    void onStatusChanged(int status);
}
