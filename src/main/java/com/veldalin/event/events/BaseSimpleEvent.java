package com.veldalin.event.events;

/**
 * Base of the events posted on the buses: a code, a success flag and an optional message.
 */
public class BaseSimpleEvent {

    protected int code;

    protected boolean success = true;

    protected String extraMessage;

    public BaseSimpleEvent(int code) {
        this.code = code;
    }

    public BaseSimpleEvent(int code, boolean success) {
        this(code);
        this.success = success;
    }

    public int getCode() {
        return code;
    }
}
