/*
 * Plain data holder for one part of an order: its image address, name and count, each null until
 * set.
 */
package com.veldalin.business.data.beans.factory;

/**
 * One part used by an order.
 */
public class OrderPartsFactory {
    private String img_url;
    private String parts_name;
    /**
     * Integer, so a missing count is null, not zero.
     */
    private Integer count;

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getParts_name() {
        return parts_name;
    }

    public void setParts_name(String parts_name) {
        this.parts_name = parts_name;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
