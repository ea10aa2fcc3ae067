/*
 * Holds one order's full record as a plain mutable bean with 39 fields: identifiers and counters
 * as Long or Integer, times as Date, and codes, texts and contact details as String. Each getter
 * returns its field and each setter replaces it, with no validation, defaults or derived values,
 * so every field starts as null. Unlike FactroyOrderDto, it does not implement Serializable, and
 * its times are Date values rather than preformatted strings.
 */
package com.veldalin.business.data.beans.order;

import java.util.Date;

public class OrderInfo {
    /**
     * Every numeric field uses a wrapper type, so an unset number reads as null rather than 0, and
     * unboxing one of these getters into a primitive without a null check throws
     * NullPointerException.
     */
    private Long book_sn;
    /**
     * distance is an Integer here and in FactroyOrderDto.
     */
    private Integer distance;
    private String full_address;
    /**
     * gps_info is an opaque string, and nothing here parses it into coordinates.
     */
    private String gps_info;
    private Integer factory_id;
    private Date create_time;
    /**
     * procedure_total_fee and parts_award_total_fee are Long, while order_amount and
     * real_pay_amount are Integer, so moving a value between the two groups needs an explicit
     * conversion, and narrowing a Long above 2147483647 would wrap.
     */
    private Long procedure_total_fee;
    private Long parts_award_total_fee;
    private Long car_sn;
    private Long wrok_sn;
    private String service_mode;
    private String service_mode_text;
    private Long create_done_code;
    /**
     * logistics_status_date, status_date, finish_time and create_time are Date objects that are
     * stored and returned as the same reference, so mutating one outside the bean changes the bean
     * too.
     */
    private Date logistics_status_date;
    private String linkman_name;
    private String linkman_mobilephone;
    /**
     * status_reason sits beside status, status_text, status_date and status_done_code, and no
     * method keeps them consistent, so a caller changing status has to update the rest itself.
     */
    private String status_reason;
    private Integer real_pay_amount;
    private Date status_date;
    private Date finish_time;
    private Long visit_sn;
    private String pay_mode_text;
    /**
     * linkman_sn, linkman_name and linkman_mobilephone are independent, and setting one neither
     * looks up nor clears the others.
     */
    private Long linkman_sn;
    /**
     * is_sns and is_full_pay are String flags, not booleans, so this class does not fix their
     * allowed values.
     */
    private String is_sns;
    /**
     * order_type, service_mode and pay_mode are codes stored as strings, and their _text labels
     * are set separately.
     */
    private String order_type;
    /**
     * addr_id is a String, while factory_id, cust_id and create_optr_id are Integer, so code that
     * matches these ids must not mix the types.
     */
    private String addr_id;
    private String status;
    private String remark;
    private String is_full_pay;
    private String logistics_status;
    /**
     * cust_id is an Integer, the same type CancelOrderForm uses.
     */
    private Integer cust_id;
    private String pay_mode;
    /**
     * order_sn is a Long here, in FactroyOrderDto and in CancelOrderForm, so the same number
     * passes between them without conversion.
     */
    private Long order_sn;
    private Long status_done_code;
    private Integer create_optr_id;
    private String order_content;
    private String status_text;
    private Integer order_amount;
    private Long logistics_sn;

    public String getAddr_id() {
        return addr_id;
    }

    public void setAddr_id(String addr_id) {
        this.addr_id = addr_id;
    }

    public Long getBook_sn() {
        return book_sn;
    }

    public void setBook_sn(Long book_sn) {
        this.book_sn = book_sn;
    }

    public Long getCar_sn() {
        return car_sn;
    }

    public void setCar_sn(Long car_sn) {
        this.car_sn = car_sn;
    }

    public Long getCreate_done_code() {
        return create_done_code;
    }

    public void setCreate_done_code(Long create_done_code) {
        this.create_done_code = create_done_code;
    }

    public Integer getCreate_optr_id() {
        return create_optr_id;
    }

    public void setCreate_optr_id(Integer create_optr_id) {
        this.create_optr_id = create_optr_id;
    }

    public Date getCreate_time() {
        return create_time;
    }

    public void setCreate_time(Date create_time) {
        this.create_time = create_time;
    }

    public Integer getCust_id() {
        return cust_id;
    }

    public void setCust_id(Integer cust_id) {
        this.cust_id = cust_id;
    }

    public Integer getDistance() {
        return distance;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public Integer getFactory_id() {
        return factory_id;
    }

    public void setFactory_id(Integer factory_id) {
        this.factory_id = factory_id;
    }

    public Date getFinish_time() {
        return finish_time;
    }

    public void setFinish_time(Date finish_time) {
        this.finish_time = finish_time;
    }

    public String getFull_address() {
        return full_address;
    }

    public void setFull_address(String full_address) {
        this.full_address = full_address;
    }

    public String getGps_info() {
        return gps_info;
    }

    public void setGps_info(String gps_info) {
        this.gps_info = gps_info;
    }

    public String getIs_full_pay() {
        return is_full_pay;
    }

    public void setIs_full_pay(String is_full_pay) {
        this.is_full_pay = is_full_pay;
    }

    public String getIs_sns() {
        return is_sns;
    }

    public void setIs_sns(String is_sns) {
        this.is_sns = is_sns;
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

    public Long getLinkman_sn() {
        return linkman_sn;
    }

    public void setLinkman_sn(Long linkman_sn) {
        this.linkman_sn = linkman_sn;
    }

    public Long getLogistics_sn() {
        return logistics_sn;
    }

    public void setLogistics_sn(Long logistics_sn) {
        this.logistics_sn = logistics_sn;
    }

    public String getLogistics_status() {
        return logistics_status;
    }

    public void setLogistics_status(String logistics_status) {
        this.logistics_status = logistics_status;
    }

    public Date getLogistics_status_date() {
        return logistics_status_date;
    }

    public void setLogistics_status_date(Date logistics_status_date) {
        this.logistics_status_date = logistics_status_date;
    }

    public Integer getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(Integer order_amount) {
        this.order_amount = order_amount;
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

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public Long getParts_award_total_fee() {
        return parts_award_total_fee;
    }

    public void setParts_award_total_fee(Long parts_award_total_fee) {
        this.parts_award_total_fee = parts_award_total_fee;
    }

    public String getPay_mode() {
        return pay_mode;
    }

    public void setPay_mode(String pay_mode) {
        this.pay_mode = pay_mode;
    }

    public String getPay_mode_text() {
        return pay_mode_text;
    }

    public void setPay_mode_text(String pay_mode_text) {
        this.pay_mode_text = pay_mode_text;
    }

    public Long getProcedure_total_fee() {
        return procedure_total_fee;
    }

    public void setProcedure_total_fee(Long procedure_total_fee) {
        this.procedure_total_fee = procedure_total_fee;
    }

    public Integer getReal_pay_amount() {
        return real_pay_amount;
    }

    public void setReal_pay_amount(Integer real_pay_amount) {
        this.real_pay_amount = real_pay_amount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Date getStatus_date() {
        return status_date;
    }

    public void setStatus_date(Date status_date) {
        this.status_date = status_date;
    }

    public Long getStatus_done_code() {
        return status_done_code;
    }

    public void setStatus_done_code(Long status_done_code) {
        this.status_done_code = status_done_code;
    }

    public String getStatus_reason() {
        return status_reason;
    }

    public void setStatus_reason(String status_reason) {
        this.status_reason = status_reason;
    }

    public String getStatus_text() {
        return status_text;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }

    public Long getVisit_sn() {
        return visit_sn;
    }

    public void setVisit_sn(Long visit_sn) {
        this.visit_sn = visit_sn;
    }

    /**
     * The accessor keeps the wrok_sn spelling, so mapping by property name expects wrok_sn
     * exactly.
     */
    public Long getWrok_sn() {
        return wrok_sn;
    }

    public void setWrok_sn(Long wrok_sn) {
        this.wrok_sn = wrok_sn;
    }
}
