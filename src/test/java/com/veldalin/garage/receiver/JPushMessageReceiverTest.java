/*
 * Tests how the app's JPush receiver handles notification broadcasts. The push helper sends an
 * intent addressed to the app's package, runs the main looper, and returns whatever activity the
 * broadcast started, or null. A received push either updates the home list (with a vibration) or
 * reports a grab result. An opened push starts the detail screen that matches the order's service
 * mode. Pushes with no extras, or with no orderSn, start nothing and raise no toast.
 */
package com.veldalin.garage.receiver;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.widget.ListView;

import com.veldalin.business.constants.BusiConstants;
import com.veldalin.garage.MainActivity;
import com.veldalin.garage.R;
import com.veldalin.garage.StubBackedTest;
import com.veldalin.garage.view.activity.FlowOrderDetailActivity;
import com.veldalin.garage.view.activity.StoreOrderDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class JPushMessageReceiverTest extends StubBackedTest {

    /**
     * The Robolectric application both sends the broadcasts and records the activities they start.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Broadcasts a notification as the JPush client does, extras being its key-value JSON. */
    private Intent push(String action, String extras) {
        // The category is the app's package name. When extras is null, the intent goes out without
        // EXTRA_EXTRA.
        Intent intent = new Intent(action).addCategory(app.getPackageName());
        app.sendBroadcast(extras == null ? intent : intent.putExtra(JPushInterface.EXTRA_EXTRA, extras));
        // Running the looper lets the receiver's posted work finish before the started activity is
        // read.
        ShadowLooper.idleMainLooper();
        return Shadows.shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void pushesReachHomeListAndDetails() throws Exception {
        Map<String, String> order = new HashMap<>();
        order.put("factory_id", "5");
        order.put("service_mode", "STORE");
        stub.publishOrder(order); // 10009, a new STORE order of factory 5
        MainActivity main = login("garage01", "123456");
        ListView list = (ListView) main.findViewById(R.id.order_listview);

        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED,
                "{\"action\":\"orderDetail\",\"orderSn\":\"10009\",\"serviceMode\":\"STORE\",\"status\":\"UNMARK\"}");
        // A received order push also vibrates; the exact pattern passed to the Vibrator is
        // checked.
        assertArrayEquals(new long[]{10, 1500, 500, 1500},
                Shadows.shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getPattern());
        waitFor(() -> list.getAdapter().getCount() == 5); // header + 10001, 10002, 10003, 10009

        // A secondResult push for a FLOW order reports the grab result as a success toast.
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"action\":\"secondResult\",\"orderSn\":\"10003\",\"serviceMode\":\"FLOW\"}");
        waitForToast("抢单成功");

        // The serviceMode chooses the detail screen: STORE opens StoreOrderDetailActivity, FLOW
        // opens FlowOrderDetailActivity. The orderSn string arrives as a long extra.
        Intent store = push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"action\":\"orderDetail\",\"orderSn\":\"10001\",\"serviceMode\":\"STORE\"}");
        assertEquals(StoreOrderDetailActivity.class.getName(), store.getComponent().getClassName());
        assertEquals(10001L, store.getLongExtra(BusiConstants.RequestParamName.ORDER_SN.name(), 0));
        Intent flow = push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"action\":\"orderDetail\",\"orderSn\":\"10003\",\"serviceMode\":\"FLOW\"}");
        assertEquals(FlowOrderDetailActivity.class.getName(), flow.getComponent().getClassName());

        // Toasts are cleared here, so the final check covers only the three pushes below.
        ShadowToast.reset();
        assertNull(push(JPushInterface.ACTION_NOTIFICATION_OPENED, null));
        assertNull(push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, null));
        // a push that is no order's, such as a url push, carries no orderSn
        assertNull(push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"action\":\"url\"}"));
        assertNull(ShadowToast.getLatestToast());
    }
}
