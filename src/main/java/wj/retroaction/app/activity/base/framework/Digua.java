/*
 * Runtime-retained, type-level annotation carrying a view int, default -1, and a swipeback flag,
 * default false, which code can read through reflection.
 */
package wj.retroaction.app.activity.base.framework;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface Digua
{
    int view() default -1;

    boolean swipeback() default false;
}
