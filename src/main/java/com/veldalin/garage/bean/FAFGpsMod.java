/*
 * Setter-only bean that gathers a gpsAddress, factoryId, custId and a lat/lng position.
 */
package com.veldalin.garage.bean;

public class FAFGpsMod {

	private String gpsAddress;
	private Integer factoryId;
	private Integer custId;
	/**
	 * Primitive doubles default to 0.0 when unset, while the Integer ids stay null.
	 */
	private double lat;
	private double lng;

	public void setGpsAddress(String gpsAddress) {
		this.gpsAddress = gpsAddress;
	}

	public void setFactoryId(Integer factoryId) {
		this.factoryId = factoryId;
	}

	public void setCustId(Integer custId) {
		this.custId = custId;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public void setLng(double lng) {
		this.lng = lng;
	}
}
