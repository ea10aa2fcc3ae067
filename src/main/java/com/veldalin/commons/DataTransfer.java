/*
 * Keeps objects in one static, process-wide SparseArray keyed by the integer code of a ParamCode,
 * so one part of the app can leave a value for another to pick up later. put replaces any earlier
 * value under the same code. The interceptor bundle helpers pair a put with a read that also
 * removes the value.
 */
package com.veldalin.commons;

import android.os.Bundle;
import android.util.SparseArray;

public class DataTransfer {
    
    private static final SparseArray<Object> cache = new SparseArray<Object>();
    
    public static synchronized <T> void put(ParamCode key, T value) {
        cache.put(key.code(), value);
    }
    
    @SuppressWarnings("unchecked")
    public static <T> T get(ParamCode key) {
        // Unchecked cast: a missing key gives null, and a caller expecting the wrong type gets a
        // ClassCastException where the result is assigned.
        return (T) cache.get(key.code());
    }
    
    public static void remove(ParamCode code) {
        cache.remove(code.code());
    }
    
    public static Bundle getInterceptorExtraBundle(){
        Bundle bundle = get(ParamCode.ACTIVITY_INTERCEPTOR_EXTRA_BUNDLE);
        // Removing after reading hands the bundle over once, so a second call returns null.
        remove(ParamCode.ACTIVITY_INTERCEPTOR_EXTRA_BUNDLE);
        return bundle;
    }
    
    public static void putInterceptorExtraBundle(Bundle bundle){
        put(ParamCode.ACTIVITY_INTERCEPTOR_EXTRA_BUNDLE, bundle);
    }
    
    /**
     * Each code is a slot in the cache, so two constants sharing a code would overwrite each
     * other's values.
     */
    public enum ParamCode{
        NONSENSE(0), 
        CURRENT_CAR(1), 
        CURRENT_LINKMAN(2), 
        ACTIVITY_INTERCEPTOR_EXTRA_BUNDLE(3), 
        SELECTED_FACTORY(4), 
        SELECTED_SERVICE_MODE(5),
        ;
        private int code;
        
        private ParamCode(int code) {
            this.code = code;
        }
        
        public int code(){
            return code;
        }
    }
}
