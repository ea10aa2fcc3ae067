/*
 * Null-tolerant checks for collections, plus a list getter that never returns null.
 */
package com.veldalin.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CollectionHelper {

    /**
     * Throwing here also blocks creating an instance by reflection.
     */
    private CollectionHelper() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    /**
     * Never null: a null list gives a new empty one.
     */
    public static <T> List<T> dontBeEmpty(List<T> list) {
        // Each null gives its own new list.
        return list == null ? new ArrayList<T>() : list;
    }
}
