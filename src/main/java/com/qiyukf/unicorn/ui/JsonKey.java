package com.qiyukf.unicorn.ui;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The JSON key of an attachment field. The key is written as value, key, name or jsonKey.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JsonKey {

    String value() default "";

    String key() default "";

    String name() default "";

    String jsonKey() default "";
}
