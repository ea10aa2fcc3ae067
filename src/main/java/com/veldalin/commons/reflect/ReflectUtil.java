/*
 * Builds a ClassInfo the first time a class is asked for and returns that same instance
 * afterwards. The cache is keyed by Class.getName(), and all three lookups share one static map.
 */
package com.veldalin.commons.reflect;

import com.veldalin.commons.reflect.base.ClassInfo;
import com.veldalin.exceptions.ConfigException;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Hands out one cached ClassInfo per class name.
 */
public class ReflectUtil {

    private static final Map<String, ClassInfo> cache = new ConcurrentHashMap<>();

    public static ClassInfo getClassInfo(Object obj) {
        return getClassInfo(obj.getClass());
    }

    public static ClassInfo getClassInfo(Class<?> klass) {
        ClassInfo info = cache.get(klass.getName());
        if (info == null) {
            info = new ClassInfo(klass);
            cache.put(klass.getName(), info);
        }
        return info;
    }

    /**
     * Checks the cache first, so a name already seen needs no class loading; an unknown name
     * becomes a ConfigException.
     */
    public static ClassInfo getClassInfo(String className) {
        ClassInfo info = cache.get(className);
        if (info != null) {
            return info;
        }
        try {
            return getClassInfo(Class.forName(className));
        } catch (ClassNotFoundException e) {
            throw new ConfigException("Class not found: " + className);
        }
    }
}
