/*
 * Failure event under the SHOW_RESULT code that carries either a message with an optional business
 * code, or a list of response errors; every constructor except the no-argument one sets success to
 * false.
 */
package com.veldalin.event.events;

import com.veldalin.basedatas.ResponseError;
import com.veldalin.event.EventConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务端返回相关数据为false的情况
 */
public class FailureEvent extends BaseSimpleEvent {
    //区分状态码的相关异常
    private Integer busiCode;

    /**
     * Null unless built from a list or a single error; the list constructor stores the caller's
     * list as given.
     */
    protected List<ResponseError> responseErrors;

    public FailureEvent() {
        super(EventConstants.EventCodes.SHOW_RESULT.getCode());
    }

    /**
     * Chains through the message constructor, so success and the message are set before busiCode.
     */
    public FailureEvent(int busiCode, String extraMessage) {
        this(extraMessage);
        this.busiCode = busiCode;
    }

    public FailureEvent(String extraMessage) {
        this();
        this.success = false;
        this.extraMessage = extraMessage;
    }

    public FailureEvent(List<ResponseError> responseErrors) {
        this();
        this.success = false;
        this.responseErrors = responseErrors;
    }

    /**
     * Wraps the single error in a new one-element list, so getResponseErrors has the same shape as
     * with the list constructor.
     */
    public FailureEvent(ResponseError error) {
        this();
        this.success = false;
        this.responseErrors = new ArrayList<>();
        responseErrors.add(error);
    }

    public List<ResponseError> getResponseErrors() {
        return responseErrors;
    }

    /**
     * Boxed, so it is null when no integer code was given.
     */
    public Integer getBusiCode() {
        return busiCode;
    }

    public void setBusiCode(Integer busiCode) {
        this.busiCode = busiCode;
    }
}
