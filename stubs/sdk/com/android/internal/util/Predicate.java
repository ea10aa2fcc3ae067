// Stand-in for the Android platform's hidden com.android.internal.util.Predicate, which Fresco
// 0.8.1 links against and the SDK 35 host no longer has.
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
