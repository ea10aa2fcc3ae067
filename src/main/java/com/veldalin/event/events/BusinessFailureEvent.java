/*
 * Immutable event that pairs a status code with a response error and is created under the
 * SHOW_RESULT event code.
 */
package com.veldalin.event.events;

import com.veldalin.basedatas.ResponseError;
import com.veldalin.basedatas.StatusCodeConstant;
import com.veldalin.event.EventConstants;

public class BusinessFailureEvent extends BaseSimpleEvent {

    public final ResponseError error;

    public final StatusCodeConstant codeConstant;

    public BusinessFailureEvent(StatusCodeConstant codeConstant, ResponseError responseError) {
        super(EventConstants.EventCodes.SHOW_RESULT.getCode(), false);
        this.error = responseError;
        this.codeConstant = codeConstant;
    }
}
