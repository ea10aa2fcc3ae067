package com.veldalin.garage;

import android.widget.ListView;

import com.veldalin.manage.SessionInfoManager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class LoginTest extends StubBackedTest {

    @Test
    public void accountLoginOpensHomeWithOrders() throws Exception {
        MainActivity main = login("garage01", "123456");
        assertNotNull(SessionInfoManager.getSessionId());
        // header + unfinished orders of factory 5: 10001 UNMARK, 10002 and 10003 UNSERVICE
        assertEquals(4, ((ListView) main.findViewById(R.id.order_listview)).getAdapter().getCount());
    }
}
