/*
 * Tags itself with the DATA_CHANGE code (2) and holds the given data in a final field, null
 * included.
 */
package com.veldalin.event.events;

import com.veldalin.event.EventConstants;

/**
 * Carries new data to its subscriber.
 */
public class DataChangeEvent<T> extends BaseSimpleEvent {

    private final T data;

    public DataChangeEvent(T data) {
        super(EventConstants.EventCodes.DATA_CHANGE.getCode());
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
