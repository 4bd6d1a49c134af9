/*
 * Serializable contract exposing page size, total count, a Message2 list and a fallback Message2.
 */
package com.qiyukf.nimlib.sdk.msg.model;

import java.io.Serializable;
import java.util.List;

public interface SessionPage extends Serializable {
    Message2 getFallbackType();

    int getPageSize();

    List<Message2> getSessionTypes();

    long getTotal();
}
