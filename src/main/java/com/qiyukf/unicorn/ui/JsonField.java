/*
 * A type annotation kept at run time, carrying a required int value and an enabled flag that
 * defaults to true.
 */
package com.qiyukf.unicorn.ui;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface JsonField {

    int value();

    boolean enabled() default true;
}
