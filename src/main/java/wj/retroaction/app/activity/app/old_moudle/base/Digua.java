/*
 * Type-level annotation kept at run time, so reflection can read its view value, -1 when unset,
 * and its swipeback flag, false by default.
 */
package wj.retroaction.app.activity.app.old_moudle.base;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Digua {

    int view() default -1;

    boolean swipeback() default false;

}
