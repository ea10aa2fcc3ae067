package com.veldalin.garage;

import com.veldalin.garage.view.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;

public class AppStartTest extends StubBackedTest {

    @Test
    public void freshInstallReachesLogin() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        final WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Shadows.shadowOf(welcome).peekNextStartedActivity() != null;
            }
        });
        next(welcome, LoginActivity.class);
    }
}
