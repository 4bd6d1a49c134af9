package com.qiyukf.unicorn.bridge.cache.action;

import java.io.Serializable;

/**
 * An action of the input panel's "+" list, as the record provider lists them.
 */
public abstract class BaseAction implements Serializable {
}
