/*
 * Holds one page of query results; the records list is kept and returned as given.
 */
package com.veldalin.business.data;

import java.util.List;

/**
 * One page of records.
 */
public class Pagination<T> {
    private List<T> records;

    public List<T> getRecords() {
        return records;
    }

    public void setRecords(List<T> records) {
        this.records = records;
    }
}
