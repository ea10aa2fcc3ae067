/*
 * Bean describing one factory record: identity, type, contacts and phones, location and visit
 * range, status with its date and reason, ownership and online flags, and text about its business
 * scope. Two static factories fill only a few fields and leave the rest null. Setters for the
 * earlier String fields trim whitespace and keep null as null. The Integer, Long and Date setters,
 * and every String setter from setPic_id on, store values untouched, so the same input can be
 * stored differently depending on the field.
 */
package com.veldalin.business.data.beans.factory;

import java.util.Date;

public class FactoryDefine {
    /**技工ID*/
    private Integer factory_id;
    /**技工类型 枚举中取*/
    private String factory_type;
    /**技工名称*/
    private String factory_name;
    /**技工描述介绍*/
    private String factory_desc;
    /**技工地址*/
    private String address;
    /**GPS信息*/
    private String gps_info;
    /**联系人1*/
    private String linkman1;
    /**联系电话1*/
    private String tel1;
    /**联系人2*/
    private String linkman2;
    /**联系电话2*/
    private String tel2;
    /**展示URL*/
    private String show_url;
    /**推荐sort number*/
    private Integer recommend_num;
    /**上门服务 0 否 1是*/
    private String factory_service_type;
    /**
     * Display text kept beside factory_service_type. Nothing here derives it from the code value,
     * so the two are set separately.
     */
    private String factory_service_type_text;
    /**上门范围*/
    private Integer visit_radius;
    /**上门说明*/
    private String visit_range_info;
    /**城市编码*/
    private String city_id;
    /**分区编码*/
    private String district_id;
    /**状态*/
    private String status;
    /**状态修改日期*/
    private Date status_date;
    /**停用启用原因*/
    private String status_reason;
    /**完成原因编码*/
    private Long status_done_code;
    /**创建时间*/
    private Date create_time;
    /**创建Operator*/
    private Integer create_optr_id;
    /**批次id*/
    private Integer warehouse_id;
    /**展示图片*/
    private String pic_id;
    /**是否自有0 代表否 1 代表是*/
    private String is_own;
    /**
     * Display text for is_own, set separately like the other _text fields.
     */
    private String is_own_text;
    /** 省份*/
    private String province_id;
    /**是否接单 1是, 0 否*/
    private String is_online;
    /**技工人数 有效1  无效 0*/
    private String repairman_num;
    /**经营范围*/
    private String business_area;
    /**营业时间*/
    private String business_hours;
    /**适用机油 简要介绍*/
    private String lube_brand_list;
    /**发动机品牌范围*/
    private String engine_brand_info;
    /**变速箱范围*/
    private String gearbox_brand_info;
    /**车系范围*/
    private String car_brand_info;
    /**主营内容*/
    private String main_business;
    /**技工标签*/
    private String main_business_tags;
    /**技工类型*/
    private String factory_type_text;

    /**
     * Builds a bean carrying only factory_id; for example, createBean(7) leaves every other field
     * null, and passing null gives a bean with all fields null.
     */
    public static FactoryDefine createBean(Integer factoryId){
        FactoryDefine bean = new FactoryDefine();
        bean.setFactory_id(factoryId);
        return bean;
    }

    /**
     * Works through the setters, so city and status are trimmed but is_online is not:
     * createBeanByApp(" 12 ", "x ", " 1") stores "12", "x" and " 1".
     */
    public static FactoryDefine createBeanByApp(String cityId,String status,String is_online){
        FactoryDefine bean = new FactoryDefine();
        bean.setCity_id(cityId);
        bean.setStatus(status);
        bean.setIs_online(is_online);
        return bean;
    }

    public Integer getFactory_id() {
        return factory_id;
    }

    public void setFactory_id(Integer factory_id) {
        this.factory_id = factory_id;
    }

    public String getFactory_type() {
        return factory_type;
    }

    public void setFactory_type(String factory_type) {
        // Trims surrounding whitespace: "  a b  " becomes "a b", a blank string becomes "", and
        // null stays null instead of throwing.
        this.factory_type = factory_type == null ? null : factory_type.trim();
    }

    public String getFactory_name() {
        return factory_name;
    }

    public void setFactory_name(String factory_name) {
        // Uses the same trim rule as setFactory_type, and inner spaces are kept.
        this.factory_name = factory_name == null ? null : factory_name.trim();
    }

    public String getFactory_desc() {
        return factory_desc;
    }

    public void setFactory_desc(String factory_desc) {
        this.factory_desc = factory_desc == null ? null : factory_desc.trim();
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address == null ? null : address.trim();
    }

    public String getGps_info() {
        return gps_info;
    }

    public void setGps_info(String gps_info) {
        // gps_info is trimmed as a whole string, and its inner format is not checked.
        this.gps_info = gps_info == null ? null : gps_info.trim();
    }

    public String getLinkman1() {
        return linkman1;
    }

    public void setLinkman1(String linkman1) {
        this.linkman1 = linkman1 == null ? null : linkman1.trim();
    }

    public String getTel1() {
        return tel1;
    }

    public void setTel1(String tel1) {
        // Phone numbers are trimmed only at the ends, with no check of format or length.
        this.tel1 = tel1 == null ? null : tel1.trim();
    }

    public String getLinkman2() {
        return linkman2;
    }

    public void setLinkman2(String linkman2) {
        this.linkman2 = linkman2 == null ? null : linkman2.trim();
    }

    public String getTel2() {
        return tel2;
    }

    public void setTel2(String tel2) {
        this.tel2 = tel2 == null ? null : tel2.trim();
    }

    public String getShow_url() {
        return show_url;
    }

    public void setShow_url(String show_url) {
        // show_url is trimmed, with no URL validation.
        this.show_url = show_url == null ? null : show_url.trim();
    }

    public Integer getRecommend_num() {
        return recommend_num;
    }

    public void setRecommend_num(Integer recommend_num) {
        // This is a wrapper Integer, so null means unset rather than 0.
        this.recommend_num = recommend_num;
    }

    public String getFactory_service_type() {
        return factory_service_type;
    }

    public void setFactory_service_type(String factory_service_type) {
        this.factory_service_type = factory_service_type == null ? null : factory_service_type.trim();
    }

    public Integer getVisit_radius() {
        return visit_radius;
    }

    public void setVisit_radius(Integer visit_radius) {
        // Stored as given with no range check, so negative or null radii are kept.
        this.visit_radius = visit_radius;
    }

    public String getVisit_range_info() {
        return visit_range_info;
    }

    public void setVisit_range_info(String visit_range_info) {
        this.visit_range_info = visit_range_info == null ? null : visit_range_info.trim();
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        // city_id is trimmed here, and createBeanByApp calls this setter, so its cityId argument
        // is trimmed the same way.
        this.city_id = city_id == null ? null : city_id.trim();
    }

    public String getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id == null ? null : district_id.trim();
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        // Trimmed like the other early String fields. status_date and status_reason are not
        // updated when status changes.
        this.status = status == null ? null : status.trim();
    }

    public Date getStatus_date() {
        return status_date;
    }

    public void setStatus_date(Date status_date) {
        // Stores the caller's Date reference itself, so later changes to that Date object show up
        // in this bean; the same holds for create_time.
        this.status_date = status_date;
    }

    public String getStatus_reason() {
        return status_reason;
    }

    public void setStatus_reason(String status_reason) {
        // status_reason is trimmed and is set independently of status.
        this.status_reason = status_reason == null ? null : status_reason.trim();
    }

    public Long getStatus_done_code() {
        return status_done_code;
    }

    public void setStatus_done_code(Long status_done_code) {
        // This is a wrapper Long, which stays null when unset.
        this.status_done_code = status_done_code;
    }

    public Date getCreate_time() {
        return create_time;
    }

    public void setCreate_time(Date create_time) {
        this.create_time = create_time;
    }

    public Integer getCreate_optr_id() {
        return create_optr_id;
    }

    public void setCreate_optr_id(Integer create_optr_id) {
        this.create_optr_id = create_optr_id;
    }

    public Integer getWarehouse_id() {
        return warehouse_id;
    }

    public void setWarehouse_id(Integer warehouse_id) {
        this.warehouse_id = warehouse_id;
    }

    public String getPic_id() {
        return pic_id;
    }

    public void setPic_id(String pic_id) {
        // From here on the String setters store values untrimmed, so " 1" and "1" stay different.
        this.pic_id = pic_id;
    }

    public String getIs_own() {
        return is_own;
    }

    public void setIs_own(String is_own) {
        this.is_own = is_own;
    }

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getIs_online() {
        return is_online;
    }

    public void setIs_online(String is_online) {
        // is_online is stored raw even when set through createBeanByApp, so any padding from the
        // caller is kept.
        this.is_online = is_online;
    }

    public String getRepairman_num() {
        return repairman_num;
    }

    public void setRepairman_num(String repairman_num) {
        // Held as a String, so no numeric parsing or validation happens here.
        this.repairman_num = repairman_num;
    }

    public String getBusiness_area() {
        return business_area;
    }

    public void setBusiness_area(String business_area) {
        this.business_area = business_area;
    }

    public String getBusiness_hours() {
        return business_hours;
    }

    public void setBusiness_hours(String business_hours) {
        this.business_hours = business_hours;
    }

    public String getLube_brand_list() {
        return lube_brand_list;
    }

    public void setLube_brand_list(String lube_brand_list) {
        this.lube_brand_list = lube_brand_list;
    }

    public String getEngine_brand_info() {
        return engine_brand_info;
    }

    public void setEngine_brand_info(String engine_brand_info) {
        this.engine_brand_info = engine_brand_info;
    }

    public String getGearbox_brand_info() {
        return gearbox_brand_info;
    }

    public void setGearbox_brand_info(String gearbox_brand_info) {
        this.gearbox_brand_info = gearbox_brand_info;
    }

    public String getCar_brand_info() {
        return car_brand_info;
    }

    public void setCar_brand_info(String car_brand_info) {
        this.car_brand_info = car_brand_info;
    }

    public String getMain_business() {
        return main_business;
    }

    public void setMain_business(String main_business) {
        this.main_business = main_business;
    }

    public String getMain_business_tags() {
        return main_business_tags;
    }

    public void setMain_business_tags(String main_business_tags) {
        // The tags are held as one String, and this bean does no splitting.
        this.main_business_tags = main_business_tags;
    }

    public String getFactory_type_text() {
        return factory_type_text;
    }

    public void setFactory_type_text(String factory_type_text) {
        // factory_type_text is independent of factory_type and, unlike it, is not trimmed.
        this.factory_type_text = factory_type_text;
    }

    public String getFactory_service_type_text() {
        return factory_service_type_text;
    }

    public void setFactory_service_type_text(String factory_service_type_text) {
        // Not trimmed, unlike setFactory_service_type for the matching code field.
        this.factory_service_type_text = factory_service_type_text;
    }

    public String getIs_own_text() {
        return is_own_text;
    }

    public void setIs_own_text(String is_own_text) {
        // Stored raw, as is is_own itself.
        this.is_own_text = is_own_text;
    }
}
