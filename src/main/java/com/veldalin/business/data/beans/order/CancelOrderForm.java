/*
 * Holds cust_id, order_sn, cancel_reason and optr_id on top of RequireSessionForm, each through a
 * get/set pair that stores and returns the value unchanged.
 */
package com.veldalin.business.data.beans.order;

import com.veldalin.business.data.forms.base.RequireSessionForm;

public class CancelOrderForm extends RequireSessionForm {
    /**
     * Wrapper types stay null until a setter runs, so a value that was never supplied can be told
     * apart from zero.
     */
    private Integer cust_id;
    private Long order_sn;
    private String cancel_reason;
    private Integer optr_id;

    public Integer getCust_id() {
        return cust_id;
    }

    public void setCust_id(Integer cust_id) {
        this.cust_id = cust_id;
    }

    public Long getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(Long order_sn) {
        this.order_sn = order_sn;
    }

    public String getCancel_reason() {
        return cancel_reason;
    }

    public void setCancel_reason(String cancel_reason) {
        this.cancel_reason = cancel_reason;
    }

    public Integer getOptr_id() {
        return optr_id;
    }

    public void setOptr_id(Integer optr_id) {
        this.optr_id = optr_id;
    }
}
