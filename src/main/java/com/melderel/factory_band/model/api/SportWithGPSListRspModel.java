/*
 * Holds one GPS sport session, including audit fields, and turns it into a SportWithGPSInfo
 * through build(). The sp-prefixed fields map one-to-one onto the record's unprefixed setters, and
 * the first result of build() is cached in a private field that later calls return. Setters called
 * after the first build() therefore change this object but not the record already returned.
 */
package com.melderel.factory_band.model.api;

import com.melderel.factory_band.model.db.SportWithGPSInfo;

public class SportWithGPSListRspModel {

	private int id;
	/**
	 * The four audit fields (creator, created date, updater, update date) are held only here;
	 * build() copies none of them into the record.
	 */
	private String createdBy;
	private long createdDate;
	private String updatedBy;
	private long updateDate;
	private String userId;
	private String deviceMac;
	private int spType;
	private long spStartTime;
	private long spEndTime;
	private int spTotalTime;
	private int spTotalDis;
	private int spTotalCal;
	private int spMaxSpeed;
	private int spAverageSpeed;
	private int spHalfTime;
	private int spWholeTime;
	private int spOxygen;
	private String spThumbnail;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public long getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(long createdDate) {
		this.createdDate = createdDate;
	}

	public String getUpdatedBy() {
		return updatedBy;
	}

	public void setUpdatedBy(String updatedBy) {
		this.updatedBy = updatedBy;
	}

	public long getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(long updateDate) {
		this.updateDate = updateDate;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getDeviceMac() {
		return deviceMac;
	}

	public void setDeviceMac(String deviceMac) {
		this.deviceMac = deviceMac;
	}

	public int getSpType() {
		return spType;
	}

	public void setSpType(int spType) {
		this.spType = spType;
	}

	public long getSpStartTime() {
		return spStartTime;
	}

	public void setSpStartTime(long spStartTime) {
		this.spStartTime = spStartTime;
	}

	public long getSpEndTime() {
		return spEndTime;
	}

	public void setSpEndTime(long spEndTime) {
		this.spEndTime = spEndTime;
	}

	public int getSpTotalTime() {
		return spTotalTime;
	}

	public void setSpTotalTime(int spTotalTime) {
		this.spTotalTime = spTotalTime;
	}

	public int getSpTotalDis() {
		return spTotalDis;
	}

	public void setSpTotalDis(int spTotalDis) {
		this.spTotalDis = spTotalDis;
	}

	public int getSpTotalCal() {
		return spTotalCal;
	}

	public void setSpTotalCal(int spTotalCal) {
		this.spTotalCal = spTotalCal;
	}

	public int getSpMaxSpeed() {
		return spMaxSpeed;
	}

	public void setSpMaxSpeed(int spMaxSpeed) {
		this.spMaxSpeed = spMaxSpeed;
	}

	public int getSpAverageSpeed() {
		return spAverageSpeed;
	}

	public void setSpAverageSpeed(int spAverageSpeed) {
		this.spAverageSpeed = spAverageSpeed;
	}

	public int getSpHalfTime() {
		return spHalfTime;
	}

	public void setSpHalfTime(int spHalfTime) {
		this.spHalfTime = spHalfTime;
	}

	public int getSpWholeTime() {
		return spWholeTime;
	}

	public void setSpWholeTime(int spWholeTime) {
		this.spWholeTime = spWholeTime;
	}

	public int getSpOxygen() {
		return spOxygen;
	}

	public void setSpOxygen(int spOxygen) {
		this.spOxygen = spOxygen;
	}

	public String getSpThumbnail() {
		return spThumbnail;
	}

	public void setSpThumbnail(String spThumbnail) {
		this.spThumbnail = spThumbnail;
	}

	/**
	 * Cache for build(); it is null until the first call and never reset, so it ties this object
	 * to one record for its whole lifetime.
	 */
	private SportWithGPSInfo sportWithGPSInfo;

	/**
	 * Every call after the first returns the very same instance, so a caller that edits the
	 * returned record also changes what each later build() hands out.
	 */
	public SportWithGPSInfo build() {

		// Example: build() copies spTotalDis 300; calling setSpTotalDis(500) and then build()
		// again still returns the record holding 300, because this block runs only once.
		if (sportWithGPSInfo == null) {
			sportWithGPSInfo = new SportWithGPSInfo();

			// id, user and device are copied as they stand; the lines below drop the sp prefix, so
			// spType feeds setType, spStartTime feeds setStartTime, and so on.
			sportWithGPSInfo.setId(this.id);
			sportWithGPSInfo.setUserId(this.userId);
			sportWithGPSInfo.setDeviceMac(this.deviceMac);
			sportWithGPSInfo.setType(this.spType);
			sportWithGPSInfo.setStartTime(this.spStartTime);
			sportWithGPSInfo.setEndTime(this.spEndTime);
			sportWithGPSInfo.setTotalTime(this.spTotalTime);
			sportWithGPSInfo.setTotalDis(this.spTotalDis);
			sportWithGPSInfo.setTotalCal(this.spTotalCal);
			sportWithGPSInfo.setMaxSpeed(this.spMaxSpeed);
			sportWithGPSInfo.setAverageSpeed(this.spAverageSpeed);
			sportWithGPSInfo.setHalfTime(this.spHalfTime);
			sportWithGPSInfo.setWholeTime(this.spWholeTime);
			sportWithGPSInfo.setOxygen(this.spOxygen);
			sportWithGPSInfo.setThumbnail(this.spThumbnail);
		}
		return sportWithGPSInfo;
	}

}
