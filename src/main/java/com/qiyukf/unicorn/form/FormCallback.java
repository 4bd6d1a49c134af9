/*
 * Listener with one argument-free hook that a FormField can hold to signal a change.
 */
package com.qiyukf.unicorn.form;

public interface FormCallback {

    void onChanged();

}
