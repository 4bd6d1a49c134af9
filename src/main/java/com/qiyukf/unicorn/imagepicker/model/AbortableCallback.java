/*
 * Serializable factory interface that builds a ContentSource from a string.
 */
package com.qiyukf.unicorn.imagepicker.model;

import java.io.Serializable;

public interface AbortableCallback extends Serializable {

  public ContentSource createSource(String str);
}
