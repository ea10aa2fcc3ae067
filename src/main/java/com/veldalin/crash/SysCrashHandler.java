/*
 * Logs each uncaught exception and then forwards it to the handler that was the default when this
 * object was built. One lazily created instance is shared.
 */
package com.veldalin.crash;

import android.app.Application;
import android.util.Log;

public class SysCrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = SysCrashHandler.class.getSimpleName();

    private static SysCrashHandler INSTANCE = null;
    private final Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler;

    public SysCrashHandler(Application app) {
        // Read once at construction, so it must happen before this object is set as the default,
        // or the earlier handler would be lost from the chain.
        defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Logs, then hands on to the earlier handler, which ends the process.
        Log.e(TAG, "uncaughtException: 发生了严重错误", ex);
        // With no earlier handler, the exception is only logged.
        if (defaultUncaughtExceptionHandler != null) {
            defaultUncaughtExceptionHandler.uncaughtException(thread, ex);
        }
    }

    public static SysCrashHandler instance(Application application) {
        // Built on the first call; later calls return the same object and ignore their argument.
        if (INSTANCE == null)
            INSTANCE = new SysCrashHandler(application);
        return INSTANCE;
    }
}
