package com.veldalin.annotations.business;

import com.veldalin.business.BusiBaseService;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注业务层Bean的字段
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface BusinessBean {

    /**
     * 业务层的Bean类定义
     */
    Class<? extends BusiBaseService> serviceClass() default BusiBaseService.class;
}
