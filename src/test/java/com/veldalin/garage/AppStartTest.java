/*
 * Checks start-up. A fresh launch with the phone-state permission denied still goes from
 * WelcomeActivity to LoginActivity. The crash test passes only if SysCrashHandler hands an
 * uncaught exception to the handler that was the default before it was constructed.
 */
package com.veldalin.garage;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.veldalin.crash.SysCrashHandler;
import com.veldalin.garage.view.activity.LoginActivity;
import com.veldalin.utils.ApplicationUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class AppStartTest extends StubBackedTest {

    @Test
    public void freshInstallReachesLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BaseApplication);
        // without the phone-state permission the app starts too, with no device id
        Shadows.shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setReadPhoneStatePermission(false);
        // Runs after the permission has been taken away, so init sees the denied state.
        ApplicationUtils.init(app);
        final WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The welcome screen moves on only after asynchronous work, so the looper is idled until
        // an activity start is queued.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Shadows.shadowOf(welcome).peekNextStartedActivity() != null;
            }
        });
        next(welcome, LoginActivity.class);
    }

    @Test
    public void crashIsHandedOnToTheEarlierHandler() {
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Throwable[] seen = new Throwable[1];
        // Set before SysCrashHandler is constructed, so it is the earlier default. The one-element
        // array lets the lambda record the throwable.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> seen[0] = e);
        try {
            RuntimeException crash = new RuntimeException("crash");
            new SysCrashHandler(RuntimeEnvironment.getApplication()).uncaughtException(Thread.currentThread(), crash);
            assertSame(crash, seen[0]);
        } finally {
            // Restores the previous default, so later tests in the same JVM are unaffected.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
