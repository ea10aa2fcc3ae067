/*
 * Holds a query's offset and limit; both are Integer, so either may be left null.
 */
package com.veldalin.business.data.forms.base;

/**
 * Paging fields of a query.
 */
public class PagerForm implements Form {
    private Integer offset;
    private Integer limit;

    public Integer getOffset() {
        return offset;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }
}
