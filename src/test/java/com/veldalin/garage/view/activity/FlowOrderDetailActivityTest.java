/*
 * Opens the FLOW order 10003 from the home list and checks that its detail screen reloads without
 * listing fees twice and shows the customer's number. It then marks the order finished and checks
 * that the stub records UNCONFIRM. The waiting and dialog helpers come from
 * StoreOrderDetailActivityTest.
 */
package com.veldalin.garage.view.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.veldalin.garage.MainActivity;
import com.veldalin.garage.R;
import com.veldalin.garage.StubBackedTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import static com.veldalin.garage.view.activity.StoreOrderDetailActivityTest.clickAndWaitForClose;
import static com.veldalin.garage.view.activity.StoreOrderDetailActivityTest.loaded;
import static com.veldalin.garage.view.activity.StoreOrderDetailActivityTest.phoneDialog;
import static org.junit.Assert.assertEquals;

public class FlowOrderDetailActivityTest extends StubBackedTest {

    @Test
    public void finishFlowOrderFromHomeList() throws Exception {
        MainActivity main = login("garage01", "123456");
        ((ListView) main.findViewById(R.id.order_listview)).performItemClick(null, 3, 0); // 10003, UNSERVICE FLOW
        ActivityController<FlowOrderDetailActivity> controller = Robolectric.buildActivity(
                FlowOrderDetailActivity.class, Shadows.shadowOf(main).getNextStartedActivity()).setup();
        FlowOrderDetailActivity detail = loaded(controller.get());
        // back on the screen the order reloads: its fees are listed once, not twice
        ((TextView) detail.findViewById(R.id.tv_service_name)).setText("");
        loaded(controller.pause().resume().get());
        assertEquals("滨江区江南大道 1 号地下车库", text(detail, R.id.tv_address));
        ListView fees = (ListView) detail.findViewById(R.id.fee_listview);
        // Exactly one fee row after the reload shows the fees were replaced, not appended.
        assertEquals(1, fees.getAdapter().getCount());
        View fee = fees.getAdapter().getView(0, null, fees);
        assertEquals("夜间服务费", ((TextView) fee.findViewById(R.id.tv_fee_name)).getText().toString());
        assertEquals("20.00", ((TextView) fee.findViewById(R.id.tv_fee)).getText().toString());
        // The dialog only has its number checked here, then is dismissed.
        phoneDialog(detail, "13900000013").dismiss();

        clickAndWaitForClose(detail, R.id.btn_order_finished, "已完工，等待客户确认");
        // After the finish button, the stub holds the order as UNCONFIRM.
        assertEquals("UNCONFIRM", stub.orderState(10003).get("status").getAsString());
    }
}
