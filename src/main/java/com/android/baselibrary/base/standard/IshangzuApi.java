package com.android.baselibrary.base.standard;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 类功能：Application Activity Fragment扩展标签
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface IshangzuApi {

    //滑动返回 默认为false
    boolean swipeback() default false;

    //打开动画
    int openAnimation() default -1;

    //关闭动画
    int closAnimatione() default -1;

    //用于装载view接口对象
    int view() default -1;

}
