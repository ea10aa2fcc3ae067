package com.veldalin.katule.socket.client.base;

import com.veldalin.katule.socket.core.Command;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Bound to one command. typeParameter is the type argument the subclass gives its generic
 * superclass, e.g. ServerNewOrder for a DataReceiver&lt;ServerNewOrder&gt;.
 */
public abstract class DataProcessor {

    public final Command cmd;

    protected final Type typeParameter;

    public DataProcessor(Command cmd) {
        this.cmd = cmd;
        this.typeParameter = readTypeParameter(getClass());
    }

    /**
     * Walks up to the first parameterized superclass; null when there is none.
     */
    private static Type readTypeParameter(Class<?> clazz) {
        while (clazz != null && clazz != Object.class) {
            Type superType = clazz.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                return ((ParameterizedType) superType).getActualTypeArguments()[0];
            }
            clazz = clazz.getSuperclass();
        }
        return null;
    }
}
