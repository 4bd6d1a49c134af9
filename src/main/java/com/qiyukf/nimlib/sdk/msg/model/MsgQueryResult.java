/*
 * Serializable result contract giving a list of MessageInfo records and a separate long total
 * count.
 */
package com.qiyukf.nimlib.sdk.msg.model;

import java.io.Serializable;
import java.util.ArrayList;

public interface MsgQueryResult extends Serializable {
    ArrayList<MessageInfo> getRecords();

    long getTotalCount();
}
