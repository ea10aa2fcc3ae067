package com.veldalin.annotations.views;

import com.veldalin.interceptors.InterceptorProcessor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 拦截Activity启动的注解
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(value = {ElementType.TYPE})
public @interface UseActivityInterceptor {

    /**
     * 拦截器的类定义
     */
    Class<? extends InterceptorProcessor>[] value();

    /**
     * 拦截器被执行，当成功之后，是否保持本次跳转，否则{@code false}，返回到初始进行本次跳转的地方。
     * 比如A -> B->C， 如果C中有拦截，拦截成功登录之后，是否保持本次跳转，否则，跳转到B页面，如果也有拦截
     * 那么跳转到A
     */
    boolean keepOnMoving() default true;
}
