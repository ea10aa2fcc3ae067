package com.veldalin.annotations.views;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 初始化View的方法刚刚加载生成之后的。即{@code setContentView};
 * 如果带了参数，那么就是View延迟加载，Activity先展示布局。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface AfterInitView {

    /**
     * 页面启动之后，延迟开始初始化View的时机，传的时间
     */
    int value() default 0;
}
