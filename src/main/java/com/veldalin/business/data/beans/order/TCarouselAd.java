/*
 * Holds one ad entry as a Serializable bean: ids and ordering as Integer, done codes as Long,
 * times as Date, and texts, links and codes as String. Each accessor reads or writes one field
 * directly with no checks, so every field may be null and no method enforces links between fields.
 * The share fields sit beside need_share, but nothing here ties their presence to that flag.
 */
package com.veldalin.business.data.beans.order;

import java.io.Serializable;
import java.util.Date;

public class TCarouselAd implements Serializable {
    /**
     * activity_id, ad_id, ad_rule_id and share_rule_id are independent Integer values, and setting
     * one never changes another.
     */
    private Integer activity_id;
    private String ad_desc;
    private Integer ad_id;
    private Integer ad_rule_id;
    /**
     * ad_site_code, ad_type and sub_system are plain string codes, and no allowed values are
     * checked here.
     */
    private String ad_site_code;
    private String ad_type;
    /**
     * create_done_code and status_done_code are Long and create_optr_id is Integer, the same types
     * used for these names in OrderInfo.
     */
    private Long create_done_code;
    private Integer create_optr_id;
    private Date create_time;
    /**
     * need_share is a String, not a boolean, so callers compare it against their own code values,
     * for example with equals.
     */
    private String need_share;
    /**
     * order_num is a boxed Integer and is null until set, so code that sorts entries by it must
     * handle null.
     */
    private Integer order_num;
    /**
     * pic_id is a String, the same type as pic_id in PartsDefine.
     */
    private String pic_id;
    private String remark;
    private String share_content;
    private String share_pic;
    private Integer share_rule_id;
    private String share_title;
    /**
     * url and share_url are separate strings, so setting url leaves share_url unchanged.
     */
    private String share_url;
    private String status;
    /**
     * status_date and create_time hold the caller's Date references and return them without
     * copying, so changes made outside the bean show through.
     */
    private Date status_date;
    private Long status_done_code;
    private String sub_system;
    private String url;

    public Integer getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(Integer activity_id) {
        this.activity_id = activity_id;
    }

    public String getAd_desc() {
        return ad_desc;
    }

    public void setAd_desc(String ad_desc) {
        this.ad_desc = ad_desc;
    }

    public Integer getAd_id() {
        return ad_id;
    }

    public void setAd_id(Integer ad_id) {
        this.ad_id = ad_id;
    }

    public Integer getAd_rule_id() {
        return ad_rule_id;
    }

    public void setAd_rule_id(Integer ad_rule_id) {
        this.ad_rule_id = ad_rule_id;
    }

    public String getAd_site_code() {
        return ad_site_code;
    }

    public void setAd_site_code(String ad_site_code) {
        this.ad_site_code = ad_site_code;
    }

    public String getAd_type() {
        return ad_type;
    }

    public void setAd_type(String ad_type) {
        this.ad_type = ad_type;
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

    public String getNeed_share() {
        return need_share;
    }

    public void setNeed_share(String need_share) {
        this.need_share = need_share;
    }

    public Integer getOrder_num() {
        return order_num;
    }

    public void setOrder_num(Integer order_num) {
        this.order_num = order_num;
    }

    public String getPic_id() {
        return pic_id;
    }

    public void setPic_id(String pic_id) {
        this.pic_id = pic_id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getShare_content() {
        return share_content;
    }

    public void setShare_content(String share_content) {
        this.share_content = share_content;
    }

    public String getShare_pic() {
        return share_pic;
    }

    public void setShare_pic(String share_pic) {
        this.share_pic = share_pic;
    }

    public Integer getShare_rule_id() {
        return share_rule_id;
    }

    public void setShare_rule_id(Integer share_rule_id) {
        this.share_rule_id = share_rule_id;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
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

    public String getSub_system() {
        return sub_system;
    }

    public void setSub_system(String sub_system) {
        this.sub_system = sub_system;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
