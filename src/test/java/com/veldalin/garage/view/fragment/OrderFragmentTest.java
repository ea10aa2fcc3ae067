/*
 * Tests the order lists opened from the drawer of the home screen: paging through all orders,
 * pull-to-refresh, and the empty view. openFromDrawer taps a drawer row and waits until the hosted
 * list holds the expected number of rows. rows counts the wrapped adapter, so headers and the
 * load-more footer are excluded. rowText binds a fresh row view at a position and reads one
 * TextView from it.
 */
package com.veldalin.garage.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.veldalin.business.constants.BusiConstants;
import com.veldalin.garage.MainActivity;
import com.veldalin.garage.R;
import com.veldalin.garage.StubBackedTest;
import com.veldalin.garage.view.activity.FragmentHostActivity;
import com.veldalin.garage.view.activity.StoreOrderDetailActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Collections;

import in.srain.cube.views.ptr.PtrFrameLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OrderFragmentTest extends StubBackedTest {

    /** Taps a drawer row and waits for the screen it opens to list that many rows. */
    static FragmentHostActivity openFromDrawer(MainActivity main, int row, int rows) throws Exception {
        main.findViewById(row).performClick();
        FragmentHostActivity host = next(main, FragmentHostActivity.class);
        // With 0 as the target, this can pass before any load finishes; the empty-list test
        // therefore also waits for the list to hide.
        waitFor(() -> rows(host) == rows);
        return host;
    }

    static ListView list(Activity host) {
        return (ListView) host.findViewById(R.id.list_view);
    }

    static int rows(Activity host) {
        // For example, with 10 orders and a footer, the list adapter counts 11 while this returns
        // 10.
        return ((HeaderViewListAdapter) list(host).getAdapter()).getWrappedAdapter().getCount();
    }

    static String rowText(Activity host, int position, int id) {
        return ((TextView) list(host).getAdapter().getView(position, null, list(host)).findViewById(id)).getText().toString();
    }

    @Test
    public void allOrdersPageByPage() throws Exception {
        for (int i = 0; i < 4; i++) {
            stub.publishOrder(Collections.singletonMap("factory_id", "5")); // 11 orders in all
        }
        MainActivity main = login("garage01", "123456");
        // The first page holds 10 of the 11 orders.
        FragmentHostActivity host = openFromDrawer(main, R.id.ll_all_orders, 10);
        assertEquals("全部订单", ((TextView) host.findViewById(R.id.tv_title)).getText().toString());

        // the load-more footer at the end of the list appends page 2: the oldest order, 10006
        list(host).getAdapter().getView(10, null, list(host)).performClick();
        // The footer click loads page 2, which adds the eleventh row.
        waitFor(() -> rows(host) == 11);
        assertEquals("空调清洗", rowText(host, 10, R.id.tv_service_name));
        // Tapping that row opens a STORE detail screen for order 10006.
        list(host).performItemClick(null, 10, 0);
        Intent detail = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(StoreOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(10006L, detail.getLongExtra(BusiConstants.RequestParamName.ORDER_SN.name(), 0));

        // pull-down reloads page 1 in place of the rows shown. The last refresh ends once its
        // minimum loading time has passed; the header's animation re-posts itself until the clock
        // moves, so tasks run one at a time with the clock 16 ms on each.
        ShadowLooper looper = Shadows.shadowOf(Looper.getMainLooper());
        // Moves looper time forward one second before the refresh starts.
        looper.idleFor(Duration.ofSeconds(1));
        ((PtrFrameLayout) host.findViewById(R.id.refresh_layout)).autoRefresh();
        // A ten-second wall-clock limit bounds the loop below.
        long end = System.currentTimeMillis() + 10000;
        // The loop runs until page 1 has replaced the rows (10 again) and no task is pending.
        while (rows(host) != 10 || !looper.isIdle()) {
            if (looper.isIdle()) {
                // While the looper is idle, the test sleeps for real time so the stub's response
                // can arrive.
                Thread.sleep(20);
            } else {
                looper.runOneTask();
            }
            // The clock moves 16 ms on each pass, so the header's self-reposting animation makes
            // progress and the refresh can end.
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            assertTrue("timed out", System.currentTimeMillis() < end);
        }
    }

    @Test
    public void noOrdersOfStatusShowsEmptyView() throws Exception {
        // store02 has no orders waiting for service, so this list loads empty.
        MainActivity main = login("store02", "654321");
        FragmentHostActivity host = openFromDrawer(main, R.id.ll_unservice_orders, 0);
        // A hidden list shows the empty result has been handled.
        waitFor(() -> list(host).getVisibility() == View.GONE);
        ViewGroup page = (ViewGroup) ((ViewGroup) host.findViewById(R.id.fl_container)).getChildAt(0);
        // The empty view is the last child of the page inside fl_container.
        TextView empty = (TextView) page.getChildAt(page.getChildCount() - 1);
        assertEquals("暂无数据", empty.getText().toString());
        assertEquals(View.VISIBLE, empty.getVisibility());
    }
}
