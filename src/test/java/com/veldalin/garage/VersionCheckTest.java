/*
 * Checks the version check that WelcomeActivity runs on launch against the versions the stub
 * reports. A declined optional update is skipped until a newer version appears. A forced update
 * hides cancel and leads to the store page. An up-to-date app with a session goes to MainActivity,
 * and an unreachable server shows a network toast. welcomeLeadsTo starts the launcher, waits for
 * its first activity start and checks the target class through next.
 */
package com.veldalin.garage;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.veldalin.constants.SystemConstants;
import com.veldalin.garage.view.activity.LoginActivity;
import com.veldalin.garage.view.activity.VersionActivity;
import com.veldalin.manage.SessionInfoManager;
import com.veldalin.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;

public class VersionCheckTest extends StubBackedTest {

    /** Starts the launcher and returns the screen its version check opens. */
    private static Activity welcomeLeadsTo(Class<? extends Activity> type) throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        waitFor(() -> Shadows.shadowOf(welcome).peekNextStartedActivity() != null);
        return next(welcome, type);
    }

    @Test
    public void optionalUpdateOfferedOncePerVersion() throws Exception {
        // The second argument is null here and set in the forced test; that is the only difference
        // between an offered and a forced update.
        stub.setAppVersion("1.1.0", null);
        Activity version = welcomeLeadsTo(VersionActivity.class);
        assertEquals(View.VISIBLE, version.findViewById(R.id.btn_cancel).getVisibility());
        version.findViewById(R.id.btn_cancel).performClick();
        // Cancelling moves on to login.
        next(version, LoginActivity.class);
        // 1.1.0 was declined: not offered again, but the next version is.
        welcomeLeadsTo(LoginActivity.class);
        // A version newer than the declined one is offered again.
        stub.setAppVersion("1.2.0", null);
        welcomeLeadsTo(VersionActivity.class);
    }

    @Test
    public void forcedUpdateOnlyOffersTheMarket() throws Exception {
        // 1.1.0 is stored as the last checked version, yet the update screen still appears because
        // this update is forced.
        SharedPreferencesUtils.commitString(SystemConstants.SharedPreferencesKey.LAST_CHECK_VERSION.name(), "1.1.0");
        stub.setAppVersion("1.1.0", "1.1.0");
        Activity version = welcomeLeadsTo(VersionActivity.class);
        assertEquals(View.GONE, version.findViewById(R.id.btn_cancel).getVisibility());
        assertEquals(version.getString(R.string.version_too_low_must_update),
                ((TextView) version.findViewById(R.id.tv_update_info)).getText().toString());
        version.findViewById(R.id.btn_update).performClick();
        Intent market = Shadows.shadowOf(version).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The store page is addressed by the app's package id.
        assertEquals("market://details?id=com.veldalin.garage", market.getDataString());
    }

    @Test
    public void upToDateGoesHomeAndNetworkErrorIsShown() throws Exception {
        // With a session id set, an up-to-date start goes to MainActivity instead of
        // LoginActivity.
        SessionInfoManager.setSessionId("s1");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        waitFor(() -> Shadows.shadowOf(welcome).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(),
                Shadows.shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        // Stopping the stub makes the next launch's version request fail.
        stub.stop();
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        waitForToast("当前网络不可用，请检查您的网络");
    }
}
