/*
 * Builds a new EventBus on each call, separate from EventBus.getDefault(), so posts reach only
 * subscribers of that instance.
 */
package com.veldalin.event;

import de.greenrobot.event.EventBus;

public class EventBusUtils {

    public static EventBus getNonDefaultEventBus(){
        return EventBus.builder().build();
    }
}
