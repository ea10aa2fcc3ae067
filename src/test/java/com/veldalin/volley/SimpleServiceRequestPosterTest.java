/*
 * Checks how server errors reach the app. A service call that fails form validation arrives on an
 * EventBus as a FailureEvent whose first ResponseError names the field, its message and code 61. A
 * response with code -1 and no message gets a fallback text from getMessage.
 */
package com.veldalin.volley;

import com.google.gson.reflect.TypeToken;
import com.veldalin.basedatas.ResponseError;
import com.veldalin.basedatas.RootResponse;
import com.veldalin.business.service.CustService;
import com.veldalin.event.events.FailureEvent;
import com.veldalin.garage.StubBackedTest;
import com.veldalin.utils.JsonHelper;

import org.junit.Test;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SimpleServiceRequestPosterTest extends StubBackedTest {
    /**
     * Set by onFailure when the bus delivers the event; the test polls it through waitFor.
     */
    private FailureEvent failure;

    @Subscribe
    public void onFailure(FailureEvent event) {
        failure = event;
    }

    @Test
    public void formErrorsArriveAsOneErrorPerField() throws Exception {
        // A fresh bus with only this test registered, so no other subscriber consumes or adds
        // events.
        EventBus bus = EventBus.builder().build();
        bus.register(this);
        CustService service = new CustService();
        service.setMainEventBus4Post(bus);
        // The empty version is expected to come back as a form error on the app_version field.
        service.checkAppVersion("");
        waitFor(() -> failure != null);
        ResponseError error = failure.getResponseErrors().get(0);
        assertEquals("app_version", error.field);
        assertEquals("app_version 不能为空", error.errorMessage);
        assertEquals(61, error.exceptionCode.intValue());
    }

    @Test
    public void unknownErrorWithoutMessageGetsTheFallbackText() {
        // The anonymous TypeToken subclass keeps the generic type RootResponse<Void> for
        // JsonHelper.fromJson.
        RootResponse<Void> root = JsonHelper.fromJson("{\"code\":-1}", new TypeToken<RootResponse<Void>>() {
        }.getType());
        assertEquals(-1, root.getCode());
        assertTrue(root.getMessage().startsWith("未知的服务端错误"));
    }
}
