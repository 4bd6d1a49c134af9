package app.Session.FileUtils.Concurrency;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Tags a response record with its service id and command ids; records use either the
 * code/value or the a/b spelling.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Session$ApiResult {
    int code() default 0;

    String[] value() default {};

    int a() default 0;

    String[] b() default {};
}
