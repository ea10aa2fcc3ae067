/*
 * Carries one order's data as a flat Serializable bean: amounts as Long, the creation time as a
 * Date, and other times, statuses and labels as strings. Every accessor reads or writes one field
 * directly, with no checks, conversion or defaults, so any field may be null. No method keeps
 * related fields in step, so paired values such as status and status_text are each set on their
 * own.
 */
package com.veldalin.business.data.beans.order;

import java.io.Serializable;
import java.util.Date;

public class FactroyOrderDto implements Serializable {
    /**
     * award_fee, proc_fee and total_fee are stored independently; no method derives one from the
     * others, so each must be set by the caller.
     */
    private Long award_fee;
    /**
     * book_time, finish_time and status_date are strings, so their format is whatever the caller
     * supplied; only create_time is a real Date.
     */
    private String book_time;
    private Date create_time;
    /**
     * create_time_text is not produced from create_time, so the two can disagree unless the caller
     * sets both.
     */
    private String create_time_text;
    private String finish_time;
    private String full_address;
    private String icense_plate;
    private String linkman_mobilephone;
    private String linkman_name;
    private String order_content;
    private Long order_sn;
    private String pay_status;
    private Long proc_fee;
    /**
     * pay_status, repaire_status, settle_status, status and trade_status are plain strings, and no
     * set of allowed values is enforced here.
     */
    private String repaire_status;
    private String service_mode;
    private String service_mode_text;
    private String settle_status;
    private String status;
    private String status_date;
    private String status_text;
    private Long total_fee;
    private String trade_status;
    /**
     * orderVersion and distance use camelCase names while the other fields use underscores, so
     * bean property names differ in style: getOrderVersion maps to the property orderVersion, but
     * getOrder_sn maps to order_sn.
     */
    private Long orderVersion;
    private Integer distance;

    private String raiseInfo;

    public String getRaiseInfo() {
        return raiseInfo;
    }

    public void setRaiseInfo(String raiseInfo) {
        this.raiseInfo = raiseInfo;
    }

    public Long getOrderVersion() {
        return orderVersion;
    }

    public void setOrderVersion(Long orderVersion) {
        this.orderVersion = orderVersion;
    }

    public Integer getDistance() {
        return distance;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public Long getAward_fee() {
        return award_fee;
    }

    public void setAward_fee(Long award_fee) {
        this.award_fee = award_fee;
    }

    public String getBook_time() {
        return book_time;
    }

    public void setBook_time(String book_time) {
        this.book_time = book_time;
    }

    /**
     * Returns the stored Date object itself rather than a copy, so a caller that mutates it also
     * changes this bean.
     */
    public Date getCreate_time() {
        return create_time;
    }

    /**
     * Keeps the caller's Date reference, so later changes to that Date show through
     * getCreate_time.
     */
    public void setCreate_time(Date create_time) {
        this.create_time = create_time;
    }

    public String getCreate_time_text() {
        return create_time_text;
    }

    public void setCreate_time_text(String create_time_text) {
        this.create_time_text = create_time_text;
    }

    public String getFinish_time() {
        return finish_time;
    }

    public void setFinish_time(String finish_time) {
        this.finish_time = finish_time;
    }

    public String getFull_address() {
        return full_address;
    }

    public void setFull_address(String full_address) {
        this.full_address = full_address;
    }

    /**
     * The property name follows the field as spelled, so bean tools see it as icense_plate.
     */
    public String getIcense_plate() {
        return icense_plate;
    }

    public void setIcense_plate(String icense_plate) {
        this.icense_plate = icense_plate;
    }

    public String getLinkman_mobilephone() {
        return linkman_mobilephone;
    }

    public void setLinkman_mobilephone(String linkman_mobilephone) {
        this.linkman_mobilephone = linkman_mobilephone;
    }

    public String getLinkman_name() {
        return linkman_name;
    }

    public void setLinkman_name(String linkman_name) {
        this.linkman_name = linkman_name;
    }

    public String getOrder_content() {
        return order_content;
    }

    public void setOrder_content(String order_content) {
        this.order_content = order_content;
    }

    public Long getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(Long order_sn) {
        this.order_sn = order_sn;
    }

    public String getPay_status() {
        return pay_status;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public Long getProc_fee() {
        return proc_fee;
    }

    public void setProc_fee(Long proc_fee) {
        this.proc_fee = proc_fee;
    }

    public String getRepaire_status() {
        return repaire_status;
    }

    public void setRepaire_status(String repaire_status) {
        this.repaire_status = repaire_status;
    }

    public String getService_mode() {
        return service_mode;
    }

    public void setService_mode(String service_mode) {
        this.service_mode = service_mode;
    }

    public String getService_mode_text() {
        return service_mode_text;
    }

    public void setService_mode_text(String service_mode_text) {
        this.service_mode_text = service_mode_text;
    }

    public String getSettle_status() {
        return settle_status;
    }

    public void setSettle_status(String settle_status) {
        this.settle_status = settle_status;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus_date() {
        return status_date;
    }

    public void setStatus_date(String status_date) {
        this.status_date = status_date;
    }

    public String getStatus_text() {
        return status_text;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }

    public Long getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(Long total_fee) {
        this.total_fee = total_fee;
    }

    public String getTrade_status() {
        return trade_status;
    }

    public void setTrade_status(String trade_status) {
        this.trade_status = trade_status;
    }
}
