/*
 * Three constants whose declared order fixes their ordinals, 0 to 2.
 */
package com.qiyukf.nimlib.sdk.auth.sync;

public enum SyncStatus {
    NO_BEGIN,
    BEGIN_SYNC,
    SYNC_COMPLETED
}
