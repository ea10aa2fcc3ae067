/*
 * Plain data holder for the logged-in customer's profile, filled through its setters and read
 * through its getters. No field is checked or defaulted, so each stays null until its setter runs.
 */
package com.veldalin.business.data.beans.cust;

/**
 * Basic data of the logged-in customer.
 */
public class CustBaseInfo {
    /**
     * Integer rather than int, so an unset id reads as null, not zero.
     */
    private Integer cust_id;
    private String cust_name;
    private String nick_name;
    private String mobile;
    private String pic_id;

    public Integer getCust_id() {
        return cust_id;
    }

    public void setCust_id(Integer cust_id) {
        this.cust_id = cust_id;
    }

    public String getCust_name() {
        return cust_name;
    }

    public void setCust_name(String cust_name) {
        this.cust_name = cust_name;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPic_id() {
        return pic_id;
    }

    public void setPic_id(String pic_id) {
        this.pic_id = pic_id;
    }
}
