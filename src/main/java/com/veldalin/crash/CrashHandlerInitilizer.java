/*
 * Installs the one shared SysCrashHandler as the process-wide default handler for uncaught
 * exceptions.
 */
package com.veldalin.crash;

import android.app.Application;

public class CrashHandlerInitilizer {


    /**
     * 注册成为程序的异常处理器
     *
     * @param application Application 实例
     */
    public static void init(Application application) {
        // instance() runs before the setter, so the handler captures whatever default was
        // installed before it; repeated init calls reinstall the same object.
        Thread.setDefaultUncaughtExceptionHandler(SysCrashHandler.instance(application));
    }


}
