/*
 * Drives the home screen against the stub's data: order rows, header counters and profile texts,
 * the ad pager's timed paging, opening an order detail, accepting an order, the empty-list
 * placeholder and hiding the window before the data arrives. Each test that logs in uses login
 * from the base class, which returns only once the list holds more than one row.
 */
package com.veldalin.garage;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.veldalin.business.constants.BusiConstants;
import com.veldalin.garage.view.activity.StoreOrderDetailActivity;
import com.veldalin.manage.SessionInfoManager;
import com.veldalin.widgets.viewpager.base.SimpleViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class HomeScreenTest extends StubBackedTest {

    @Test
    public void homeShowsOrdersHeaderAndDrawerAndAcceptsAnOrder() throws Exception {
        MainActivity main = login("garage01", "123456");
        View home = main.getWindow().getDecorView();
        ListView list = (ListView) main.findViewById(R.id.order_listview);
        // Position 0 is the header, so orders start at position 1. A null convertView makes the
        // adapter build a fresh row.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("小保养（机油+机滤）", text(row, R.id.tv_service_name));
        View storeRow = list.getAdapter().getView(2, null, list);
        assertEquals("更换刹车片（前轮）", text(storeRow, R.id.tv_service_name));
        assertEquals("待接单 1，进行中 2", text(home, R.id.tv_order_count));
        // today: 10003 and 10007 received, 50 + 30 yuan working fee
        assertEquals("2", text(home, R.id.tv_today_orders));
        // The two working fees are formatted with two decimals: 50 + 30 gives 80.00.
        assertEquals("80.00", text(home, R.id.tv_today_fee));
        assertEquals("万家汽修厂", text(home, R.id.tv_factory_name));
        assertEquals("王师傅", text(home, R.id.tv_cust_name));
        assertEquals("13800000001", text(home, R.id.tv_mobile));
        assertEquals("5", text(home, R.id.tv_all_cnt));
        assertEquals("555.00", text(home, R.id.tv_settlement_fee));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tb_work).getVisibility());
        // the two ads page on every 3 s
        SimpleViewPager ads = (SimpleViewPager) main.findViewById(R.id.vp_ads);
        // The first ad is item 1, and the pager carries padding items around the two ads, as the
        // wrap back to item 1 below shows.
        assertEquals(1, ads.getViewPager().getCurrentItem());
        // 3100 ms moves the looper clock just past one 3 s step, so exactly one page turn is
        // expected.
        ShadowLooper.idleMainLooper(3100, TimeUnit.MILLISECONDS);
        assertEquals(2, ads.getViewPager().getCurrentItem());
        // the window shown again keeps one page step per 3 s
        home.dispatchWindowVisibilityChanged(View.INVISIBLE);
        home.dispatchWindowVisibilityChanged(View.VISIBLE);
        // Starting from item 2, one step reaches the padding item 3, which resolves to item 1.
        ShadowLooper.idleMainLooper(3100, TimeUnit.MILLISECONDS);
        assertEquals(1, ads.getViewPager().getCurrentItem()); // 3, the padding page, is page 1 again

        // The click passes the row's position. The detail intent must carry that order's number as
        // the ORDER_SN extra.
        list.performItemClick(storeRow, 2, 0);
        Intent detail = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(StoreOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(10002L, detail.getLongExtra(BusiConstants.RequestParamName.ORDER_SN.name(), 0));

        // Accepts the order of row 1. The stub then stores it as UNSERVICE, and the counter moves
        // one order from waiting to in progress.
        row.findViewById(R.id.btn_order_action).performClick();
        waitForToast(main.getString(R.string.accept_order_success));
        assertEquals("UNSERVICE", stub.orderState(10001).get("status").getAsString());
        // The count text is refreshed asynchronously after the accept, so it is polled.
        waitFor(() -> "待接单 0，进行中 3".equals(text(home, R.id.tv_order_count)));
    }

    @Test
    public void emptyListShowsPlaceholderAndStoreHasNoDutySwitch() throws Exception {
        // Cancelling 10008 before login leaves this account with no unfinished orders, so the
        // adapter holds only the header and the placeholder, a count of 2.
        stub.cancelOrder(10008);
        MainActivity main = login("store02", "654321");
        View home = main.getWindow().getDecorView();
        ListView list = (ListView) main.findViewById(R.id.order_listview);
        assertEquals(2, list.getAdapter().getCount());
        View placeholder = list.getAdapter().getView(1, null, list);
        assertEquals(main.getString(R.string.no_data), ((TextView) placeholder).getText().toString());
        assertEquals(main.getString(R.string.no_orders), text(home, R.id.tv_order_count));
        assertEquals("李记快修店", text(home, R.id.tv_factory_name));
        assertEquals(View.GONE, main.findViewById(R.id.tb_work).getVisibility());
        list.performItemClick(placeholder, 1, 0);
        // Clicking the placeholder row must start no activity.
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void windowShownAgainBeforeTheDataDoesNotCrash() throws Exception {
        // Sets a session id in place of logging in.
        SessionInfoManager.setSessionId("s1");
        // With the stub stopped, the home data cannot arrive while the window is hidden and shown
        // again. The test passes if no exception is thrown.
        stub.stop();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // leaving the app and coming back while the home data has not arrived
        main.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.GONE);
        main.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
    }
}
