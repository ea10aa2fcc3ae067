/*
 * Tests that the settled-fee row in the drawer opens the settlement records list, and that tapping
 * the unsettled-fee row opens nothing. It checks the screen title and the payment type, amount and
 * time that the stub's records show.
 */
package com.veldalin.garage.view.fragment;

import android.widget.TextView;

import com.veldalin.garage.MainActivity;
import com.veldalin.garage.R;
import com.veldalin.garage.StubBackedTest;
import com.veldalin.garage.view.activity.FragmentHostActivity;

import org.junit.Test;
import org.robolectric.Shadows;

import static com.veldalin.garage.view.fragment.OrderFragmentTest.openFromDrawer;
import static com.veldalin.garage.view.fragment.OrderFragmentTest.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class PayRecordFragmentTest extends StubBackedTest {

    @Test
    public void settledFeeRowOpensPayRecords() throws Exception {
        MainActivity main = login("garage01", "123456");
        main.findViewById(R.id.ll_unsettle_fee).performClick(); // no screen lists unsettled earnings
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
        // The stub holds three settlement records for garage01.
        FragmentHostActivity host = openFromDrawer(main, R.id.ll_settlement_fee, 3);
        assertEquals("结算记录", ((TextView) host.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("银行卡", rowText(host, 0, R.id.tv_pay_type));
        assertEquals("¥85.00", rowText(host, 0, R.id.tv_total_fee));
        assertEquals("支付宝", rowText(host, 1, R.id.tv_pay_type));
        // The settlement time is shown in full, with a label prefix.
        assertEquals("结算时间：2024年05月15日 10:00:00", rowText(host, 1, R.id.tv_pay_time));
    }
}
