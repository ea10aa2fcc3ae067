package com.veldalin.commons.reflect.base;

import com.veldalin.annotations.views.UseActivityInterceptor;

import java.lang.reflect.Field;

/**
 * What the framework reads from one class; ReflectUtil keeps one per class.
 */
public class ClassInfo {

    private final Class<?> rawClass;

    private final Field[] declaredFields;

    public ClassInfo(Class<?> rawClass) {
        this.rawClass = rawClass;
        this.declaredFields = rawClass.getDeclaredFields();
    }

    public String getName() {
        return rawClass.getName();
    }

    public Class<?> getRawClass() {
        return rawClass;
    }

    /**
     * The class's interceptor annotation, or null.
     */
    public UseActivityInterceptor geActivityInterceptor() {
        return rawClass.getAnnotation(UseActivityInterceptor.class);
    }

    /**
     * Fields declared by this class only, not by its superclasses.
     */
    public Field[] getDeclaredFields() {
        return declaredFields;
    }
}
