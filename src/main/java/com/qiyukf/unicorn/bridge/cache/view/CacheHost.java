/*
 * Serializable holder whose ViewFactory is transient, so it is lost when serialized.
 */
package com.qiyukf.unicorn.bridge.cache.view;

import java.io.Serializable;

public class CacheHost implements Serializable {

    public transient ViewFactory viewFactory;

}
