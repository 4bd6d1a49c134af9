/*
 * Marks methods with an integer priority, defaulting to 0, kept at runtime so reflection can read
 * it.
 */
package app.im.session.CacheItem;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Priority {
    int priority() default 0;
}
