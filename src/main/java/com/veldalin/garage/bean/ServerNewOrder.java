/*
 * Serializable record of one new order: its orderSn and orderVersion, content text, two fees,
 * distance, address, price name, raise info and display state. Being Serializable lets it travel
 * as an Intent extra, which NewOrderActivity reads back with getSerializableExtra and renders.
 */
package com.veldalin.garage.bean;

import java.io.Serializable;
import java.util.Date;

public class ServerNewOrder implements Serializable{
    /**
     * Boxed Long, so a caller comparing orders by orderSn has to unbox it, as NewOrderActivity
     * does with longValue().
     */
    private Long orderSn;
    private Integer delayTime;
    private Long orderVersion;
    private String orderContent;
    /**
     * NewOrderActivity adds procedureFee and awardFee before formatting, so both must be set when
     * an order is shown or unboxing throws NullPointerException.
     */
    private Long procedureFee;
    private Long awardFee;
    private Integer distance;
    private String fullAddress;
    private String priceName;
    /**
     * Null or empty makes NewOrderActivity hide its raise row.
     */
    private String raiseInfo;
    /**
     * Primitive, so false until set; its accessors are isShow() and setShow().
     */
    private boolean isShow;

    public Date getShowDate() {
        return showDate;
    }

    public void setShowDate(Date showDate) {
        this.showDate = showDate;
    }

    private Date showDate;

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public Long getOrderVersion() {
        return orderVersion;
    }

    public void setOrderVersion(Long orderVersion) {
        this.orderVersion = orderVersion;
    }

    public Long getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(Long orderSn) {
        this.orderSn = orderSn;
    }

    public Integer getDelayTime() {

        return delayTime;
    }

    public void setDelayTime(Integer delayTime) {
        this.delayTime = delayTime;
    }

    public String getOrderContent() {
        return orderContent;
    }

    public void setOrderContent(String orderContent) {
        this.orderContent = orderContent;
    }

    public Long getProcedureFee() {
        return procedureFee;
    }

    public void setProcedureFee(Long procedureFee) {
        this.procedureFee = procedureFee;
    }

    public Long getAwardFee() {
        return awardFee;
    }

    public void setAwardFee(Long awardFee) {
        this.awardFee = awardFee;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public Integer getDistance() {
        return distance;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public String getPriceName() {
        return priceName;
    }

    public void setPriceName(String priceName) {
        this.priceName = priceName;
    }

    public String getRaiseInfo() {
        return raiseInfo;
    }

    public void setRaiseInfo(String raiseInfo) {
        this.raiseInfo = raiseInfo;
    }


}
