/*
 * Tests the STORE order detail screen against the stub: taking and finishing order 10001, calling
 * the customer, and reporting that the garage cannot serve. It also provides static helpers that
 * FlowOrderDetailActivityTest reuses. loaded treats a non-empty service name as the sign that data
 * arrived, so callers blank that view before forcing a reload. clickAndWaitForClose presses an
 * action button and expects its toast and the screen to finish. phoneDialog opens the contact
 * dialog and checks the number shown.
 */
package com.veldalin.garage.view.activity;

import android.app.DialogFragment;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.veldalin.business.constants.BusiConstants;
import com.veldalin.garage.MainActivity;
import com.veldalin.garage.R;
import com.veldalin.garage.StubBackedTest;
import com.veldalin.garage.view.dialog.PhoneDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StoreOrderDetailActivityTest extends StubBackedTest {

    static <T extends OrderDetailActivity> T loaded(T detail) throws Exception {
        // Returns as soon as tv_service_name has text, so a stale value from an earlier load would
        // pass unless it is cleared first.
        waitFor(() -> !text(detail, R.id.tv_service_name).isEmpty());
        return detail;
    }

    static void clickAndWaitForClose(OrderDetailActivity detail, int button, String toast) throws Exception {
        detail.findViewById(button).performClick();
        waitForToast(toast);
        // Each order action is expected to close the detail screen once its toast shows.
        assertTrue(detail.isFinishing());
    }

    /** Taps a contact row and returns the number its PhoneDialog shows. */
    static DialogFragment phoneDialog(OrderDetailActivity detail, String number) {
        detail.findViewById(R.id.tv_contact_store).performClick();
        // Idling commits the dialog's fragment transaction, so findFragmentByTag can find it.
        ShadowLooper.idleMainLooper();
        // The dialog is looked up by the tag PhoneDialog's simple class name.
        DialogFragment dialog = (DialogFragment) detail.getFragmentManager().findFragmentByTag(PhoneDialog.class.getSimpleName());
        assertEquals(number, text(dialog.getView(), R.id.tv_phone));
        return dialog;
    }

    private static ActivityController<StoreOrderDetailActivity> open(long orderSn) throws Exception {
        // Opens the screen directly by order number, without going through the home list.
        Intent intent = new Intent().putExtra(BusiConstants.RequestParamName.ORDER_SN.name(), orderSn);
        ActivityController<StoreOrderDetailActivity> controller = Robolectric.buildActivity(StoreOrderDetailActivity.class, intent).setup();
        loaded(controller.get());
        return controller;
    }

    @Test
    public void takeThenFinishStoreOrderFromHomeList() throws Exception {
        MainActivity main = login("garage01", "123456");
        ((ListView) main.findViewById(R.id.order_listview)).performItemClick(null, 1, 0); // 10001, UNMARK
        StoreOrderDetailActivity detail = loaded(next(main, StoreOrderDetailActivity.class));
        assertEquals("258.00 元", text(detail, R.id.tv_total_fee));
        // The stub books the order for today at 14:00, so the date comes from LocalDate.now().
        assertEquals(LocalDate.now() + " 14:00", text(detail, R.id.tv_book_time));
        assertEquals("陈先生", text(detail, R.id.tv_user_name));
        assertEquals("大众 朗逸 2018款 1.5L 自动", text(detail, R.id.tv_car_info));
        assertEquals("共2件", text(detail, R.id.tv_count));
        assertEquals(R.drawable.icon_order_unmark, Shadows.shadowOf(
                ((ImageView) detail.findViewById(R.id.iv_order_status)).getDrawable()).getCreatedFromResId());
        // An UNMARK order shows the take button and hides the finish button.
        assertEquals(View.GONE, detail.findViewById(R.id.btn_order_finished).getVisibility());

        clickAndWaitForClose(detail, R.id.btn_order_takes, "接单成功");
        assertEquals("UNSERVICE", stub.orderState(10001).get("status").getAsString());

        // Reopened after being taken, the order shows the finish button instead of the take
        // button.
        detail = open(10001).get();
        assertEquals(View.GONE, detail.findViewById(R.id.btn_order_takes).getVisibility());
        clickAndWaitForClose(detail, R.id.btn_order_finished, "已完工，等待客户付款");
        // Finishing a STORE order moves it to AFTER_UNPAY, where a FLOW order moves to UNCONFIRM.
        assertEquals("AFTER_UNPAY", stub.orderState(10001).get("status").getAsString());
    }

    @Test
    public void callCustomerThenCannotServe() throws Exception {
        login("garage01", "123456");
        ActivityController<StoreOrderDetailActivity> controller = open(10001);
        StoreOrderDetailActivity detail = controller.get();
        // The call button starts ACTION_DIAL with a tel: URI for the number shown.
        phoneDialog(detail, "13900000011").getView().findViewById(R.id.btn_call).performClick();
        Intent dial = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000011", dial.getDataString());

        // back from the dialer the order reloads: its parts are listed once, not twice
        ((TextView) detail.findViewById(R.id.tv_service_name)).setText("");
        loaded(controller.pause().resume().get());
        // Two part rows after the reload show the list was replaced, not doubled.
        assertEquals(2, ((ListView) detail.findViewById(R.id.part_listview)).getAdapter().getCount());

        clickAndWaitForClose(detail, R.id.btn_un_service, "无法服务");
        // Reporting that the garage cannot serve moves the order to CANCEL.
        assertEquals("CANCEL", stub.orderState(10001).get("status").getAsString());
    }
}
