/*
 * Two constants, QUERY_OLD and QUERY_NEW, with no other data or behavior.
 */
package com.qiyukf.nimlib.sdk.msg.model;

public enum QueryMode {
    QUERY_OLD,
    QUERY_NEW
}
