package app.CollectionUtils.FileUtils.Concurrency;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Tags a response record with the service and command it decodes.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Meta {
    int a() default 0;
    String[] b() default {};
    int version() default 0;
    String tag() default "";
    int level() default 0;
    String label() default "";
}
