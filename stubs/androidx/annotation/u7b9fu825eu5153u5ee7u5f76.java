// Stand-in for an androidx.annotation marker under the scrambled name the code uses (no androidx
// artifact has it); it marks a method that may return null, like androidx.annotation.Nullable.
package androidx.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD})
public @interface u7b9fu825eu5153u5ee7u5f76 {
}
