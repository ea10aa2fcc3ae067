/*
 * Serializable pairing of an orderSn with a BusiConstants.SecondOrderResult value. The no-argument
 * constructor leaves both null for setter filling, and the two-argument one sets both at once.
 */
package com.veldalin.garage.bean;

import com.veldalin.business.constants.BusiConstants;

import java.io.Serializable;

public class ServerSecondOrderResult implements Serializable{
    private Long orderSn;
    private BusiConstants.SecondOrderResult result;

    public ServerSecondOrderResult(){

    }

    /**
     * Stores the arguments as given; neither is checked for null.
     */
    public ServerSecondOrderResult(Long orderSn, BusiConstants.SecondOrderResult result) {
        this.orderSn = orderSn;
        this.result = result;
    }

    public Long getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(Long orderSn) {
        this.orderSn = orderSn;
    }

    public BusiConstants.SecondOrderResult getResult() {
        return result;
    }

    public void setResult(BusiConstants.SecondOrderResult result) {
        this.result = result;
    }
}
