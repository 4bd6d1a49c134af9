package com.dalvilia.chate;

/**
 * base.ViewEventListener, under the name BaseActivity implements.
 */
public interface ViewEventListener extends com.dalvilia.chate.base.ViewEventListener {
}
