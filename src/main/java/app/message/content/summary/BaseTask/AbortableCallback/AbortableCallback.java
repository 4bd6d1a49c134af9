/*
 * Field-only annotation kept at runtime so reflection can read it; its single string element has
 * no default and must always be given.
 */
package app.message.content.summary.BaseTask.AbortableCallback;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 字段注解, 运行时可通过反射读取
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD })
public @interface AbortableCallback {

    String value();

}
