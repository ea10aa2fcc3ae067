package com.veldalin.annotations.views;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 动态生成布局的类
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface ContentLayout {

    /**
     * 布局ID
     */
    int value();

    /**
     * 是否使用默认的Toolbar
     */
    boolean useToolBar() default true;
}
