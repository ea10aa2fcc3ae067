package com.veldalin.garage;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.veldalin.business.constants.BusiConstants;
import com.veldalin.garage.view.activity.StoreOrderDetailActivity;

import org.junit.Test;
import org.robolectric.Shadows;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class HomeScreenTest extends StubBackedTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsOrdersHeaderAndDrawerAndAcceptsAnOrder() throws Exception {
        final MainActivity main = login("garage01", "123456");
        ListView list = (ListView) main.findViewById(R.id.order_listview);
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("小保养（机油+机滤）", text(row, R.id.tv_service_name));
        assertEquals("更换刹车片（前轮）", text(list.getAdapter().getView(2, null, list), R.id.tv_service_name));
        assertEquals("待接单 1，进行中 2", text(main, R.id.tv_order_count));
        // today: 10003 and 10007 received, 50 + 30 yuan working fee
        assertEquals("2", text(main, R.id.tv_today_orders));
        assertEquals("80.00", text(main, R.id.tv_today_fee));
        assertEquals("万家汽修厂", text(main, R.id.tv_factory_name));
        assertEquals("王师傅", text(main, R.id.tv_cust_name));
        assertEquals("13800000001", text(main, R.id.tv_mobile));
        assertEquals("5", text(main, R.id.tv_all_cnt));
        assertEquals("555.00", text(main, R.id.tv_settlement_fee));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tb_work).getVisibility());

        list.performItemClick(row, 2, 0);
        Intent detail = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(StoreOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(10002L, detail.getLongExtra(BusiConstants.RequestParamName.ORDER_SN.name(), 0));

        row.findViewById(R.id.btn_order_action).performClick();
        waitForToast(main.getString(R.string.accept_order_success));
        assertEquals("UNSERVICE", stub.orderState(10001).get("status").getAsString());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "待接单 0，进行中 3".equals(text(main, R.id.tv_order_count));
            }
        });
    }

    @Test
    public void emptyListShowsPlaceholderAndStoreHasNoDutySwitch() throws Exception {
        stub.cancelOrder(10008);
        MainActivity main = login("store02", "654321");
        ListView list = (ListView) main.findViewById(R.id.order_listview);
        assertEquals(2, list.getAdapter().getCount());
        View placeholder = list.getAdapter().getView(1, null, list);
        assertEquals(main.getString(R.string.no_data), ((TextView) placeholder).getText().toString());
        assertEquals(main.getString(R.string.no_orders), text(main, R.id.tv_order_count));
        assertEquals("李记快修店", text(main, R.id.tv_factory_name));
        assertEquals(View.GONE, main.findViewById(R.id.tb_work).getVisibility());
        list.performItemClick(placeholder, 1, 0);
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
    }
}
