package com.veldalin.garage.grab;

import android.widget.ListView;
import android.widget.TextView;

import com.veldalin.garage.MainActivity;
import com.veldalin.garage.R;
import com.veldalin.garage.StubBackedTest;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

public class GrabOrderTest extends StubBackedTest {

    private String operator(String pathAndQuery) throws Exception {
        try (InputStream in = new URL(stub.baseUrl() + pathAndQuery).openStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    @Test
    public void reconnectsAfterNetworkReturns() throws Exception {
        ShadowLog.stream = System.out;
        final MainActivity main = login("garage01", "123456");
        main.findViewById(R.id.tb_work).performClick();
        OrderHandler.newInstance().setGPSInfo(30.2, 120.2, "滨江区");
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return stub.onDuty().size() == 1 && stub.onDuty().get(0).getAsJsonObject().has("lat");
            }
        });
        final String first = stub.onDuty().get(0).getAsJsonObject().get("client").getAsString();
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) main.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = cm.getActiveNetworkInfo();
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        main.sendBroadcast(new android.content.Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        Shadows.shadowOf(cm).setActiveNetworkInfo(info);
        main.sendBroadcast(new android.content.Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return stub.onDuty().size() == 1 && stub.onDuty().get(0).getAsJsonObject().has("lat")
                        && !first.equals(stub.onDuty().get(0).getAsJsonObject().get("client").getAsString());
            }
        });
        System.out.println("ONDUTY " + stub.onDuty());
        Thread.sleep(3000);
        System.out.println("ONDUTY " + stub.onDuty());
        main.findViewById(R.id.tb_work).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return stub.onDuty().size() == 0;
            }
        });
    }

    @Test
    public void offerGrabbedFromDialogWins() throws Exception {
        ShadowLog.stream = System.out;
        final MainActivity main = login("garage01", "123456");
        main.findViewById(R.id.tb_work).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return stub.onDuty().size() == 1;
            }
        });
        OrderHandler.newInstance().setGPSInfo(30.2, 120.2, "滨江区");
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return stub.onDuty().get(0).getAsJsonObject().has("lat");
            }
        });
        System.out.println(operator("stub/publishOrder"));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return Shadows.shadowOf(main).peekNextStartedActivity() != null;
            }
        });
        NewOrderActivity offer = next(main, NewOrderActivity.class);
        System.out.println(((TextView) offer.findViewById(R.id.tv_service_name)).getText());
        offer.findViewById(R.id.btn_grab_order).performClick();
        waitForToast("抢单成功");
        final ListView list = (ListView) main.findViewById(R.id.order_listview);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getCount() == 5;
            }
        });
        System.out.println(stub.orderState(10009));
        main.findViewById(R.id.tb_work).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return stub.onDuty().size() == 0;
            }
        });
    }
}
