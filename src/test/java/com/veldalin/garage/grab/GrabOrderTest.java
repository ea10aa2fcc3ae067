/*
 * Tests the order-grabbing flow from end to end, using the stub server in place of the back end.
 * Each test calls onDuty first, which logs in, taps the work toggle and waits until the stub lists
 * one on-duty registration. The tests then publish offers through the stub's operator endpoints
 * and check three things: the NewOrderActivity windows the home screen starts, the rows in the
 * home list, and the order state the stub records. The @After method switches the OrderHandler
 * singleton offline and waits for that to take effect, so no online session carries over into the
 * next test.
 */
package com.veldalin.garage.grab;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.veldalin.business.constants.BusiConstants.EventBusKey;
import com.veldalin.business.constants.BusiConstants.SecondOrderResult;
import com.veldalin.business.constants.BusiConstants.WorkMode;
import com.veldalin.business.data.beans.order.FactroyOrderDto;
import com.veldalin.event.processor.EventRegisterCenter;
import com.veldalin.garage.MainActivity;
import com.veldalin.garage.R;
import com.veldalin.garage.StubBackedTest;
import com.veldalin.garage.bean.ServerSecondOrderResult;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 7-11: on / off duty, location, offers over the order socket, grab results, reconnects. */
public class GrabOrderTest extends StubBackedTest {
    /**
     * Set by onDuty. offer() and row() read it, so every test must call onDuty before using them.
     */
    private MainActivity main;

    @After
    public void offDuty() throws Exception {
        EventRegisterCenter.postRaw(EventBusKey.ORDERHANDLER.name(), WorkMode.offline.name());
        // The offline mode travels through the event bus, so the switch is not immediate and must
        // be awaited before the next test logs in.
        waitFor(() -> !OrderHandler.getInstance().isOnline());
    }

    private void onDuty() throws Exception {
        main = login("garage01", "123456");
        main.findViewById(R.id.tb_work).performClick();
        // A size of exactly one shows that the toggle registered the garage once with the stub.
        waitFor(() -> stub.onDuty().size() == 1);
    }

    /** Publishes a FLOW order as the operator does; answers its order_sn. */
    private long publish(String query) throws Exception {
        // The stub wraps its answer in a "data" object. An empty query publishes the stub's
        // default order, which the tests below expect to show as 上门搭电 at 60.00.
        return operator("stub/publishOrder?" + query).getAsJsonObject("data").get("order_sn").getAsLong();
    }

    private JsonObject operator(String pathAndQuery) throws Exception {
        try (InputStream in = new URL(stub.baseUrl() + pathAndQuery).openStream()) {
            // The "\A" delimiter makes Scanner return the whole body as one token. The try block
            // closes the stream even if the JSON does not parse.
            return JsonParser.parseString(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getAsJsonObject();
        }
    }

    private NewOrderActivity offer(String content) throws Exception {
        // Waits until the home screen has started a window, hands that intent to next() as a
        // NewOrderActivity, and checks the service name the window shows.
        waitFor(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        NewOrderActivity offer = next(main, NewOrderActivity.class);
        assertEquals(content, text(offer, R.id.tv_service_name));
        return offer;
    }

    /** The home list's row of the order, as the list shows it, or null. */
    private View row(long orderSn) {
        ListView list = (ListView) main.findViewById(R.id.order_listview);
        ListAdapter adapter = list.getAdapter();
        // Adapter positions count header views, so the loop starts after them; the header rows
        // hold no FactroyOrderDto.
        for (int i = list.getHeaderViewsCount(); i < adapter.getCount(); i++) {
            Long sn = ((FactroyOrderDto) adapter.getItem(i)).getOrder_sn();
            // The null check comes first because sn == orderSn unboxes the Long.
            if (sn != null && sn == orderSn) {
                // A null convertView makes the adapter bind a fresh row, so its text reflects the
                // current item.
                return adapter.getView(i, null, list);
            }
        }
        return null;
    }

    private String state(long orderSn) {
        JsonObject o = stub.orderState(orderSn);
        // For example, an order taken by factory 5 gives "UNSERVICE@5", and an untaken order
        // without factory_id gives "UNMARK@null", because null concatenates as the text "null".
        return o.get("status").getAsString() + "@" + (o.has("factory_id") ? o.get("factory_id").getAsInt() : null);
    }

    @Test
    public void offerGrabbedWinsAndOffDutyDropsMissedOffers() throws Exception {
        onDuty();
        // As the location callback reports a fix.
        OrderHandler.getInstance().setGPSInfo(30.2, 120.2, "滨江区江南大道");
        // The position is sent on the existing registration, so the test waits for that entry to
        // gain a lat field.
        waitFor(() -> stub.onDuty().get(0).getAsJsonObject().has("lat"));
        assertEquals(30.2, stub.onDuty().get(0).getAsJsonObject().get("lat").getAsDouble(), 0);

        long won = publish("");
        NewOrderActivity offer = offer("上门搭电");
        assertEquals("滨江区江陵路 1000 号", text(offer, R.id.tv_linkman_addr));
        assertEquals("60.00", text(offer, R.id.tv_total_fee));
        // A second offer waits while one is shown.
        long missed = publish("");
        // The second offer goes into the handler's queue instead of opening a window, while the
        // first offer is still on screen.
        waitFor(() -> OrderHandler.getInstance().isOrderFromNewQueue(missed));
        // Idling the main looper first means a window started for the queued offer would be
        // visible to the null check that follows.
        ShadowLooper.idleMainLooper();
        assertNull(Shadows.shadowOf(main).peekNextStartedActivity());
        // Grabbing the first offer should give factory 5 the order, show it as 待服务 in the home
        // list, and record it as UNSERVICE at the stub.
        offer.findViewById(R.id.btn_grab_order).performClick();
        waitForToast("抢单成功");
        waitFor(() -> row(won) != null);
        assertEquals("待服务", text(row(won), R.id.tv_status));
        assertEquals("UNSERVICE@5", state(won));
        // The same win told again (a push) counts once.
        int toasts = ShadowToast.shownToastCount();
        // Feeds the same WIN result in again, as a push would. An unchanged toast count shows the
        // repeat is ignored.
        OrderHandler.getInstance().handlerOrderResult(new ServerSecondOrderResult(won, SecondOrderResult.WIN));
        assertEquals(toasts, ShadowToast.shownToastCount());

        // Once the won offer is done, the queued order is offered next.
        offer = offer("上门搭电");
        // Twenty seconds of looper time pass with no answer, so the offer window closes by itself.
        // The missed order stays in the list with a grab button.
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        assertTrue(offer.isFinishing());
        assertEquals("抢单", text(row(missed), R.id.btn_order_action));

        // Going off duty removes the registration and the missed row from the list, and the stub
        // shows the order untaken.
        main.findViewById(R.id.tb_work).performClick();
        waitFor(() -> stub.onDuty().size() == 0 && row(missed) == null);
        assertEquals("UNMARK@null", state(missed));
        // On duty again registers again.
        main.findViewById(R.id.tb_work).performClick();
        waitFor(() -> stub.onDuty().size() == 1);
    }

    @Test
    public void delayedAndMissedOffersCancelOrGrabFromTheList() throws Exception {
        onDuty();
        // delayTime=3 publishes an order that is offered later. Its content is URL-encoded because
        // it is Chinese text.
        long delayed = publish("delayTime=3&order_content=" + URLEncoder.encode("上门换胎", "UTF-8"));
        long cancelled = publish("");
        // The delayed offer waits; the one due now shows first, and closes when cancelled, also once
        // the screen has turned and the window is made again.
        waitFor(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        // recreate() rebuilds the window as a screen rotation would. The cancel below must still
        // close the new instance.
        NewOrderActivity offer = Robolectric.buildActivity(NewOrderActivity.class,
                Shadows.shadowOf(main).getNextStartedActivity()).setup().recreate().get();
        // Lets the offer settle for two seconds of looper time before the operator cancels it.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        operator("stub/cancelOrder?order_sn=" + cancelled);
        waitForToast("订单已取消");
        assertTrue(offer.isFinishing());

        waitFor(() -> {
            // Runs the handler's re-checks, 1 s apart, while the delay passes on the wall clock.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return Shadows.shadowOf(main).peekNextStartedActivity() != null;
        });
        // Closing each offer with iv_close leaves both the delayed order and the next order in the
        // home list.
        offer("上门换胎").findViewById(R.id.iv_close).performClick();
        long missed = publish("");
        offer("上门搭电").findViewById(R.id.iv_close).performClick();
        assertEquals("上门换胎", text(row(delayed), R.id.tv_service_name));

        // The count before the cancel, so that exactly one new toast can be checked.
        int toasts = ShadowToast.shownToastCount();
        operator("stub/cancelOrder?order_sn=" + missed);
        // Cancelling an order that is waiting in the list removes its row and raises one cancel
        // toast.
        waitFor(() -> row(missed) == null);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());

        // Grabbing from the list row takes the same path to factory 5 as grabbing from an offer
        // window.
        row(delayed).findViewById(R.id.btn_order_action).performClick();
        waitForToast("抢单成功");
        waitFor(() -> "待服务".equals(text(row(delayed), R.id.tv_status)));
        assertEquals("UNSERVICE@5", state(delayed));
    }

    @Test
    public void reRegistersWhenTheNetworkReturns() throws Exception {
        onDuty();
        OrderHandler.getInstance().setGPSInfo(30.2, 120.2, "滨江区江南大道");
        waitFor(() -> stub.onDuty().get(0).getAsJsonObject().has("lat"));
        // The client value identifies the connection. Comparing it later shows that a new
        // connection registered, not the old one.
        String before = stub.onDuty().get(0).getAsJsonObject().get("client").getAsString();

        // The manifest's NetworkReceiver gets the connectivity changes.
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        ShadowConnectivityManager network = Shadows.shadowOf(connectivity);
        // No active network plus a connectivity broadcast makes the app see a disconnect.
        network.setActiveNetworkInfo(null);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling between the two broadcasts lets the disconnect be handled before the network
        // returns.
        ShadowLooper.idleMainLooper();
        network.setActiveNetworkInfo(info);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // A new connection, registered again, with the last position sent again.
        waitFor(() -> stub.onDuty().size() == 1 && stub.onDuty().get(0).getAsJsonObject().has("lat")
                && !before.equals(stub.onDuty().get(0).getAsJsonObject().get("client").getAsString()));
    }
}
