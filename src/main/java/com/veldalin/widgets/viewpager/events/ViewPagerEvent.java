/*
 * Event carrying one of two what-codes, LOOP or DATA_CHANGE, handed straight to the base simple
 * event.
 */
package com.veldalin.widgets.viewpager.events;

import com.veldalin.event.events.BaseSimpleEvent;

public class ViewPagerEvent extends BaseSimpleEvent {
    public static final int LOOP = 1;
    public static final int DATA_CHANGE = 2;

    public ViewPagerEvent(int whatCode) {
        super(whatCode);
    }
}
