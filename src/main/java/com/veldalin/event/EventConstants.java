/*
 * Maps each event kind to the int code that events carry: 1 for SHOW_RESULT, 2 for DATA_CHANGE.
 */
package com.veldalin.event;

/**
 * Codes carried by the events.
 */
public class EventConstants {

    public enum EventCodes {
        SHOW_RESULT(1),
        DATA_CHANGE(2);

        private int code;

        EventCodes(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
