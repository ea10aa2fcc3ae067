/*
 * Aggregate bean that gathers in one object a factory definition with its scores, a list of
 * unfinished orders, an earnings total, a list of carousel ads, the customer's base info and a set
 * of role strings. Each getter and setter returns or stores the reference as given, with no
 * copying or defaults. Unset members are therefore null, and lists or sets passed in stay shared
 * with the caller.
 */
package com.veldalin.business.data.beans.factory;

import com.veldalin.business.data.beans.cust.CustBaseInfo;
import com.veldalin.business.data.beans.order.FactroyOrderDto;
import com.veldalin.business.data.beans.order.TCarouselAd;

import java.util.List;
import java.util.Set;

public class FactoryAppIndexDto {

    private FactoryDefineDto factoryDefineDto;

    /**
     * The field name starts with a capital U, so the setter assigns it without this, because the
     * parameter unFinishOrderList differs only in case.
     */
    private List<FactroyOrderDto> UnFinishOrderList;

    private FactoryOrderEarningTotal earningTotal;

    private List<TCarouselAd> indexActivityList;

    private CustBaseInfo custBaseInfo;
    /**
     * Because this is a Set, each role string appears at most once, however many times it is
     * added.
     */
    private Set<String> roleSet;

    public Set<String> getRoleSet() {
        return roleSet;
    }

    public void setRoleSet(Set<String> roleSet) {
        this.roleSet = roleSet;
    }

    public CustBaseInfo getCustBaseInfo() {
        return custBaseInfo;
    }
    public void setCustBaseInfo(CustBaseInfo custBaseInfo) {
        this.custBaseInfo = custBaseInfo;
    }
    public FactoryDefineDto getFactoryDefineDto() {
        return factoryDefineDto;
    }

    public void setFactoryDefineDto(FactoryDefineDto factoryDefineDto) {
        this.factoryDefineDto = factoryDefineDto;
    }

    public FactoryOrderEarningTotal getEarningTotal() {
        return earningTotal;
    }

    public void setEarningTotal(FactoryOrderEarningTotal earningTotal) {
        this.earningTotal = earningTotal;
    }

    public List<FactroyOrderDto> getUnFinishOrderList() {
        return UnFinishOrderList;
    }

    public void setUnFinishOrderList(List<FactroyOrderDto> unFinishOrderList) {
        UnFinishOrderList = unFinishOrderList;
    }

    public List<TCarouselAd> getIndexActivityList() {
        return indexActivityList;
    }

    public void setIndexActivityList(List<TCarouselAd> indexActivityList) {
        this.indexActivityList = indexActivityList;
    }
}
