/*
 * Plain data holder for one contact person of a customer: a name and a mobile number plus two ids.
 * Each field stays null until its setter runs.
 */
package com.veldalin.business.data.beans.cust;

/**
 * A contact person of a customer.
 */
public class CustLinkman {
    /**
     * Long wrapper, so an unset value reads as null, not zero.
     */
    private Long linkman_sn;
    private Integer cust_id;
    private String linkman_name;
    private String linkman_mobilephone;

    public Long getLinkman_sn() {
        return linkman_sn;
    }

    public void setLinkman_sn(Long linkman_sn) {
        this.linkman_sn = linkman_sn;
    }

    public Integer getCust_id() {
        return cust_id;
    }

    public void setCust_id(Integer cust_id) {
        this.cust_id = cust_id;
    }

    public String getLinkman_name() {
        return linkman_name;
    }

    public void setLinkman_name(String linkman_name) {
        this.linkman_name = linkman_name;
    }

    public String getLinkman_mobilephone() {
        return linkman_mobilephone;
    }

    public void setLinkman_mobilephone(String linkman_mobilephone) {
        this.linkman_mobilephone = linkman_mobilephone;
    }
}
