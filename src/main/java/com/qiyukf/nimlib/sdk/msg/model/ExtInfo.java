/*
 * Serializable read-only contract exposing extension text, creation time, sequence and attachment
 * data.
 */
package com.qiyukf.nimlib.sdk.msg.model;

import java.io.Serializable;

public interface ExtInfo extends Serializable {
    String getExt();

    long getCreateTime();

    long getSeq();

    String getAttachData();
}
