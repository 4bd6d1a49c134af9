/*
 * Serializable contract reporting readiness and exposing a list of SessionQuery items.
 */
package com.qiyukf.nimlib.sdk.msg.model;

import java.io.Serializable;
import java.util.List;

public interface Matcher extends Serializable {

    boolean isReady();

    List<SessionQuery> getItems();
}
