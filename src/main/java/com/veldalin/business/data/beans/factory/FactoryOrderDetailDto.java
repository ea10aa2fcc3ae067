/*
 * Extends FactroyOrderDto with the car's model, brand and engine details, plus lists of parts and
 * price raise items, all set through plain setters. The two derived getters, getCarConfig and
 * getCarDesc, build display strings from these fields on every call and store nothing. Their
 * result therefore always reflects the current field values.
 */
package com.veldalin.business.data.beans.factory;

import com.veldalin.business.constants.BusiConstants;
import com.veldalin.business.data.beans.order.FactroyOrderDto;
import com.veldalin.utils.StringHelper;

import java.util.ArrayList;
import java.util.List;

public class FactoryOrderDetailDto extends FactroyOrderDto {
	/**
	 * A primitive long, so an unset car_sn reads 0 rather than null, unlike the wrapper fields
	 * around it.
	 */
	private long car_sn;
	
	private String notice_model_name;
	
	private String engine_model_name;
	
	private String brand_pic_id;
	private String brand_name;
	private String serie_name;
	private String car_type;
	private Integer max_horsepower;
	private String notice_model;
	private String drive_mode;
	private Float car_length;
	
	//部件信息列表
	private List<OrderPartsFactory> partsList = new ArrayList<>();
	/**
	 * Both lists start as empty ArrayLists, so their getters return a non-null list until a setter
	 * replaces it. The setters keep the caller's list reference, so later changes to that list
	 * show through here.
	 */
	private List<FlowProcedureRaise> flowRaiseList = new ArrayList<>();
	
	
	public List<FlowProcedureRaise> getFlowRaiseList() {
		return flowRaiseList;
	}
	public void setFlowRaiseList(List<FlowProcedureRaise> flowRaiseList) {
		this.flowRaiseList = flowRaiseList;
	}
	public long getCar_sn() {
		return car_sn;
	}
	public void setCar_sn(long car_sn) {
		this.car_sn = car_sn;
	}
	public String getNotice_model_name() {
		return notice_model_name;
	}
	public void setNotice_model_name(String notice_model_name) {
		this.notice_model_name = notice_model_name;
	}
	public String getEngine_model_name() {
		return engine_model_name;
	}
	public void setEngine_model_name(String engine_model_name) {
		this.engine_model_name = engine_model_name;
	}
	public String getBrand_pic_id() {
		return brand_pic_id;
	}
	public void setBrand_pic_id(String brand_pic_id) {
		this.brand_pic_id = brand_pic_id;
	}
	public String getBrand_name() {
		return brand_name;
	}
	public void setBrand_name(String brand_name) {
		this.brand_name = brand_name;
	}
	public String getSerie_name() {
		return serie_name;
	}
	public void setSerie_name(String serie_name) {
		this.serie_name = serie_name;
	}
	public String getCar_type() {
		return car_type;
	}
	public void setCar_type(String car_type) {
		this.car_type = car_type;
	}
	public Integer getMax_horsepower() {
		return max_horsepower;
	}
	public void setMax_horsepower(Integer max_horsepower) {
		this.max_horsepower = max_horsepower;
	}
	public String getNotice_model() {
		return notice_model;
	}
	public void setNotice_model(String notice_model) {
		this.notice_model = notice_model;
	}
	public String getDrive_mode() {
		return drive_mode;
	}
	public void setDrive_mode(String drive_mode) {
		this.drive_mode = drive_mode;
	}
	public Float getCar_length() {
		return car_length;
	}
	public void setCar_length(Float car_length) {
		this.car_length = car_length;
	}
	public List<OrderPartsFactory> getPartsList() {
		return partsList;
	}
	public void setPartsList(List<OrderPartsFactory> partsList) {
		this.partsList = partsList;
	}
	
	/**
	 * Passes brand_name, serie_name and car_type to StringHelper.append, with a single space
	 * between each pair.
	 */
	public String getCarConfig(){
		return StringHelper.append(brand_name," ",serie_name," ",car_type);
	}
	public String getCarDesc(){
		// Stays empty when max_horsepower is null. For a value of 300 it becomes 300 appended with
		// BusiConstants.CAR_HORSEPOWER.
		String horsepower = "";
		if(max_horsepower != null){
			horsepower = StringHelper.append(max_horsepower, BusiConstants.CAR_HORSEPOWER);
		}
		
		// Both space separators are passed even when horsepower is empty, so engine model,
		// horsepower and drive mode keep fixed positions in the argument list.
		return StringHelper.append(engine_model_name," ",horsepower," ",drive_mode);
	}
}
