/*
 * Walks the app screen by screen as a user would. It starts the launcher intent, lets each
 * activity run, prints its visible texts, then follows the next activity that screen starts, until
 * none starts within 10 s. Waiting idles the main looper in real time, so answers from a real
 * server can arrive in between. On the login screen it fills in host.account and host.password
 * once and clicks login.
 */
package com.veldalin.garage;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * Host driver of the start command (stubs/start), not part of the test suite: Robolectric creates
 * BaseApplication and the launcher activity as the manifest declares them; each screen reached is
 * printed with its visible texts. With -Dhost.account and -Dhost.password it logs in and goes on
 * to the home screen. The server settings come from -DSERVICE_BASE_URL, -DSOCKET_HOST, -DSOCKET_PORT.
 */
@RunWith(RobolectricTestRunner.class)
public class HostDriver {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's launcher entry, so the walk starts where the
        // installed app would.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = start(launch);
        String account = System.getProperty("host.account");
        while (true) {
            waitIdle(screen, 3000);
            print(screen);
            if (screen.getClass().getSimpleName().equals("LoginActivity") && account != null) {
                ((EditText) screen.findViewById(R.id.et_account)).setText(account);
                ((EditText) screen.findViewById(R.id.et_password)).setText(System.getProperty("host.password"));
                screen.findViewById(R.id.btn_login).performClick();
                // Cleared after the first attempt, so a failed login is not retried. The screen
                // then starts nothing and the loop ends.
                account = null;
            }
            // A null intent after up to 10 s means the screen started nothing, which ends the run.
            Intent next = waitNext(screen, 10000);
            if (next == null) {
                return;
            }
            screen = start(next);
        }
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Returns early once an activity start is queued. Peeking leaves that start queued, so
     * waitNext can still take it. The 50 ms sleep gives network threads time to post results; 3000
     * ms allows about 60 rounds at most.
     */
    private static void waitIdle(Activity screen, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end && Shadows.shadowOf(screen).peekNextStartedActivity() == null) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    private static Intent waitNext(Activity screen, long millis) throws InterruptedException {
        waitIdle(screen, millis);
        return Shadows.shadowOf(screen).getNextStartedActivity();
    }

    private static void print(Activity screen) {
        StringBuilder texts = new StringBuilder();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println("SCREEN " + screen.getClass().getSimpleName() + ":" + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // INVISIBLE and GONE views are skipped together with all their children, so only what a
        // user sees is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ListView) {
            // every row, not only those laid out on the screen
            ListView list = (ListView) view;
            // Rows come from getView with no convertView, so off-screen rows print too. Because of
            // the else branch, the ListView's own children are not walked, so no row prints twice.
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                // Each row starts on a new line with its index, as in "row0:".
                texts.append("\n  row").append(i).append(':');
                collect(list.getAdapter().getView(i, null, list), texts);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
