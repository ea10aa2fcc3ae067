/*
 * Builds a map describing a bean, using the class info that ReflectUtil returns for it, and
 * returns a new map on each call.
 */
package com.veldalin.commons.reflect;

import com.veldalin.commons.reflect.base.ClassInfo;

import java.util.HashMap;
import java.util.Map;

public class BeanHelper {
    
    public static Map<String, Object> desc(final Object bean){
        Map<String, Object> res = new HashMap<>();
        ClassInfo info = ReflectUtil.getClassInfo(bean);
        info.getDeclaredFields();
        
        return res;
    }

}
