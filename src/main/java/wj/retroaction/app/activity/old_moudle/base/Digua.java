/*
 * Class-level annotation holding a layout resource id and a swipe-back flag, kept at runtime so it
 * can be read from the class object.
 */
package wj.retroaction.app.activity.old_moudle.base;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 自定义界面特性
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE })
public @interface Digua {
    // The default -1 means no layout was given.
    int view() default -1;//代表一个与界面控制器关联的layout XML
    boolean swipeback() default false;//是否开启了右滑返回的功能
}
