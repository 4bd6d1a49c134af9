/*
 * Defines an annotation kept at runtime, so reflection can read it, and allowed on types and on
 * other annotation types.
 */
package app.AckRequest.AbortableCallback.AckRequest.AbortableCallback.meta;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME) @Target({ElementType.ANNOTATION_TYPE, ElementType.TYPE})
public @interface AckRequest {
    String namespace() default "";
    String localName() default "";
}
