/*
 * Checks that starting an activity marked with @UseActivityInterceptor passes through the named
 * interceptor. While loggedIn is false, LoginGate diverts the start to LoginActivity, and the
 * diverted intent carries the original target's name. Once loggedIn is true, the same start
 * reaches Guarded itself.
 */
package com.veldalin.interceptors;

import android.content.Intent;
import android.os.Bundle;

import com.veldalin.annotations.views.UseActivityInterceptor;
import com.veldalin.container.uicontroller.BaseActivity;
import com.veldalin.garage.StubBackedTest;
import com.veldalin.garage.view.activity.LoginActivity;
import com.veldalin.interceptors.base.AbstraceInterceptorProcessor;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;

public class ActivityInterceptorTest extends StubBackedTest {

    /**
     * Static so that LoginGate.intercept reads whatever the test set last; the test flips it
     * between the two starts.
     */
    static boolean loggedIn;

    /** Sends a user who is not logged in to the login screen first. */
    public static class LoginGate extends AbstraceInterceptorProcessor {
        @Override
        public boolean intercept(BaseActivity source, Intent intent) {
            // True diverts the start to getTargetClass through process; false lets the original
            // intent go through unchanged.
            return !loggedIn;
        }

        @Override
        protected Class<? extends BaseActivity> getTargetClass() {
            return LoginActivity.class;
        }

        @Override
        protected void process(BaseActivity source, Bundle extras) {
            jump2ProcessActivity(source, extras);
        }
    }

    @UseActivityInterceptor(LoginGate.class)
    public static class Guarded extends BaseActivity {
    }

    @Test
    public void annotatedTargetGoesThroughItsInterceptor() {
        loggedIn = false;
        BaseActivity from = Robolectric.buildActivity(BaseActivity.class).setup().get();
        from.startActivity(new Intent(from, Guarded.class));
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The diverted intent keeps the original target's class name under the NEXT_ACTIVITY_NAME
        // key.
        assertEquals(Guarded.class.getName(), next.getStringExtra(ActivityInterceptor.Constants.NEXT_ACTIVITY_NAME.name()));

        loggedIn = true;
        from.startActivity(new Intent(from, Guarded.class));
        // getNextStartedActivity consumes each started intent in turn, so this reads the second
        // start, not the first again.
        assertEquals(Guarded.class.getName(), Shadows.shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }
}
