/*
 * Checks leaving the home screen. The first back press only shows the exit hint. The second
 * finishes the activity, calls System.exit(0), and ends with the stub holding no on-duty record
 * and OrderHandler offline. NoExit turns the exit into a SecurityException, so the test JVM
 * survives.
 */
package com.veldalin.garage;

import com.veldalin.garage.grab.OrderHandler;

import org.junit.Test;

import java.security.Permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class LeaveAppTest extends StubBackedTest {

    /** Turns System.exit into an exception, so the test JVM lives on (Java 17 allows it). */
    private static class NoExit extends SecurityManager {
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkExit(int status) {
            // The status goes into the message, so the test can check it was 0.
            throw new SecurityException("exit " + status);
        }
    }

    @Test
    public void backTwiceGoesOfflineThenExits() throws Exception {
        MainActivity main = login("garage01", "123456");
        main.findViewById(R.id.tb_work).performClick(); // on duty
        // The on-duty request runs asynchronously, so the test polls until the stub has recorded
        // it.
        waitFor(() -> stub.onDuty().size() == 1);

        main.onBackPressed();
        waitForToast("再按一次退出程序");
        assertFalse(main.isFinishing());

        System.setSecurityManager(new NoExit());
        try {
            main.onBackPressed();
            fail("no exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Removed in finally, so no later test runs with exits blocked.
            System.setSecurityManager(null);
        }
        assertTrue(main.isFinishing());
        // Going off duty and offline finishes through the looper, so it is polled.
        waitFor(() -> stub.onDuty().size() == 0 && !OrderHandler.getInstance().isOnline());
    }
}
