/*
 * Holds one hospital center record read from or written to JSON by Gson, with each field bound to
 * a snake_case key through @SerializedName. Every value, including ids, phone numbers and
 * timestamps, is kept as a String. The getters and setters only read and replace fields, with no
 * checks or conversion. The class relies on its implicit no-argument constructor, which Gson uses
 * before filling fields from matching keys.
 */
package com.garvavia.osamaTahas.models.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HospitalCenterModel {

    @SerializedName("center_code")
    @Expose
    private String centerCode;
    @SerializedName("center_address")
    @Expose
    private String centerAddress;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Country, region, state and city ids are separate Strings; if the JSON carries them as
     * numbers, Gson's String adapter keeps their text, so 12 arrives as "12" and comparisons must
     * be done on strings.
     */
    @SerializedName("country_id")
    @Expose
    private String countryId;
    @SerializedName("region_id")
    @Expose
    private String regionId;
    @SerializedName("hospital_center_service_reg_no")
    @Expose
    private String hospitalCenterServiceRegNo;
    @SerializedName("city_id")
    @Expose
    private String cityId;
    @SerializedName("center_contact_phone")
    @Expose
    private String centerContactPhone;
    @SerializedName("state_id")
    @Expose
    private String stateId;
    @SerializedName("accounting_company_name")
    @Expose
    private String accountingCompanyName;
    @SerializedName("health_authority")
    @Expose
    private String healthAuthority;
    @SerializedName("center_name")
    @Expose
    private String centerName;
    /**
     * Both timestamps stay as the raw text received; nothing here parses or orders them, so any
     * date logic has to parse them first.
     */
    @SerializedName("updated_timestamp")
    @Expose
    private String updatedTimestamp;
    @SerializedName("created_timestamp")
    @Expose
    private String createdTimestamp;
    /**
     * A key missing from the JSON leaves its field null, and the matching getter then returns
     * null, so code keyed on the center id has to expect that.
     */
    @SerializedName("center_id")
    @Expose
    private String centerId;



    /**
     * Getters and setters here are plain field access with no validation or trimming; a setter
     * replaces the value outright, and a null argument is stored as is.
     */
    public String getCenterCode() {
        return centerCode;
    }

    public void setCenterCode(String centerCode) {
        this.centerCode = centerCode;
    }

    public String getCenterAddress() {
        return centerAddress;
    }

    public void setCenterAddress(String centerAddress) {
        this.centerAddress = centerAddress;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getHospitalCenterServiceRegNo() {
        return hospitalCenterServiceRegNo;
    }

    public void setHospitalCenterServiceRegNo(String hospitalCenterServiceRegNo) {
        this.hospitalCenterServiceRegNo = hospitalCenterServiceRegNo;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCenterContactPhone() {
        return centerContactPhone;
    }

    public void setCenterContactPhone(String centerContactPhone) {
        this.centerContactPhone = centerContactPhone;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getAccountingCompanyName() {
        return accountingCompanyName;
    }

    public void setAccountingCompanyName(String accountingCompanyName) {
        this.accountingCompanyName = accountingCompanyName;
    }

    public String getHealthAuthority() {
        return healthAuthority;
    }

    public void setHealthAuthority(String healthAuthority) {
        this.healthAuthority = healthAuthority;
    }

    public String getCenterName() {
        return centerName;
    }

    public void setCenterName(String centerName) {
        this.centerName = centerName;
    }

    public String getUpdatedTimestamp() {
        return updatedTimestamp;
    }

    public void setUpdatedTimestamp(String updatedTimestamp) {
        this.updatedTimestamp = updatedTimestamp;
    }

    public String getCreatedTimestamp() {
        return createdTimestamp;
    }

    public void setCreatedTimestamp(String createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    public String getCenterId() {
        return centerId;
    }

    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

}
