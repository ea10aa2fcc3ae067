/*
 * Checks both ways into LoginActivity against the stub: account and password, and mobile with an
 * SMS code read back from the stub. It also checks the toasts for empty fields and a wrong
 * password, and that a second LoadingDialog.show does not leave the first screen's dialog behind.
 * A successful login ends on MainActivity with a session id, and the factory comes from the stub's
 * data.
 */
package com.veldalin.garage;

import android.widget.EditText;
import android.widget.ListView;

import com.veldalin.garage.view.activity.LoginActivity;
import com.veldalin.manage.SessionInfoManager;
import com.veldalin.utils.loading.LoadingDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class LoginTest extends StubBackedTest {

    @Test
    public void accountLoginOpensHomeWithOrders() throws Exception {
        MainActivity main = login("garage01", "123456");
        assertNotNull(SessionInfoManager.getSessionId());
        // header + unfinished orders of factory 5: 10001 UNMARK, 10002 and 10003 UNSERVICE
        assertEquals(4, ((ListView) main.findViewById(R.id.order_listview)).getAdapter().getCount());
    }

    @Test
    public void smsCodeLoginOpensHome() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Switches to the code form before the mobile field is filled.
        login.findViewById(R.id.tv_switch).performClick();
        ((EditText) login.findViewById(R.id.et_mobile)).setText("13800000002");
        login.findViewById(R.id.btn_send_code).performClick();
        waitForToast(login.getString(R.string.login_code_sent));
        ((EditText) login.findViewById(R.id.et_code)).setText(stub.authCode("13800000002"));
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> Shadows.shadowOf(login).peekNextStartedActivity() != null);
        next(login, MainActivity.class);
        // This mobile belongs to the stub account of factory 6.
        assertEquals(6, SessionInfoManager.getFactoryId().intValue());
    }

    @Test
    public void emptyFieldsAndWrongPasswordAreReported() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_login).performClick();
        // Empty fields are rejected before any request is sent, so the toast is checked at once,
        // without waiting.
        assertEquals(login.getString(R.string.login_account_empty), ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.et_account)).setText("garage01");
        ((EditText) login.findViewById(R.id.et_password)).setText("wrong");
        login.findViewById(R.id.btn_login).performClick();
        // The wrong password does reach the stub, so its error toast arrives asynchronously and is
        // polled.
        waitForToast("账户或密码错误");
        login.findViewById(R.id.tv_switch).performClick();
        // On the code form, sending with an empty mobile is refused, and so is logging in with an
        // empty code.
        login.findViewById(R.id.btn_send_code).performClick();
        assertEquals(login.getString(R.string.login_mobile_empty), ShadowToast.getTextOfLatestToast());
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(login.getString(R.string.login_code_empty), ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(login).getNextStartedActivity());
        // None of the attempts stored a session id.
        assertEquals("", SessionInfoManager.getSessionId());
    }

    @Test
    public void loadingDialogOfAnEarlierScreenCloses() {
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginActivity second = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoadingDialog.show(first);
        LoadingDialog.show(second);
        // Two shows are followed by two hides. The first screen's fragment, tagged with the class
        // name plus its hashCode, must be gone as well.
        LoadingDialog.hide();
        LoadingDialog.hide();
        // Fragment removals are committed asynchronously, so the looper is idled before the tag is
        // looked up.
        ShadowLooper.idleMainLooper();
        assertNull(first.getFragmentManager().findFragmentByTag(LoginActivity.class.getName() + first.hashCode()));
    }
}
