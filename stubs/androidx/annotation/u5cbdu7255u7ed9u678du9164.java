// Stand-in for an androidx.annotation int-value marker under the scrambled name the module's files use
// (no androidx artifact has it); it marks an int such as FloatConfig's code, and does nothing else.
package androidx.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD, ElementType.LOCAL_VARIABLE})
public @interface u5cbdu7255u7ed9u678du9164 {
}
