package com.veldalin.garage;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.veldalin.business.constants.BusiConstants;
import com.veldalin.event.processor.EventRegisterCenter;
import com.veldalin.garage.view.activity.LoginActivity;
import com.veldalin.utils.ApplicationUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import stub.backend.BackendStub;

import static org.junit.Assert.fail;

/**
 * Runs each test against a fresh backend stand-in on a free loopback port, with the app's server
 * settings pointing at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StubBackedTest {
    protected BackendStub stub;

    @Before
    public void startStub() throws Exception {
        stub = BackendStub.start(0, 0);
        System.setProperty("SERVICE_BASE_URL", stub.baseUrl());
        System.setProperty("SOCKET_HOST", stub.host());
        System.setProperty("SOCKET_PORT", String.valueOf(stub.socketPort()));
        // BaseApplication read the settings before this test's stub existed.
        ApplicationUtils.setDebugMode(BuildConfig.DEBUG);
    }

    @After
    public void stopStub() {
        stub.stop();
        // A MainActivity that a test leaves open keeps the MAIN key: free it for the next test's.
        EventRegisterCenter.unregister(this, BusiConstants.EventBusKey.MAIN.name());
    }

    /** Idles the main looper until the condition holds, while the stand-in answers. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    protected static void waitForToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /**
     * Logs in through LoginActivity with an account of the stand-in's data file and returns the
     * home screen it opens, once its list has loaded.
     */
    protected static MainActivity login(String account, String password) throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Shadows.shadowOf(login).peekNextStartedActivity() != null;
            }
        });
        MainActivity main = next(login, MainActivity.class);
        final ListView list = (ListView) main.findViewById(R.id.order_listview);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getCount() > 1;
            }
        });
        return main;
    }

    /** The text of the TextView with this id below root. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the screen's TextView with this id. */
    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The activity started last by the given one, created and resumed. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        android.content.Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + type.getSimpleName() + ", got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
