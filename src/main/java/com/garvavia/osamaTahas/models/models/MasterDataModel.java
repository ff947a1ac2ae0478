/*
 * Bundles the master lists of hospital centers, doctors and departments in one response. It
 * extends ServerResponse, so Gson also fills whatever fields that superclass declares from the
 * same JSON object.
 */
package com.garvavia.osamaTahas.models.models;

import com.garvavia.osamaTahas.models.serverModel.ServerResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MasterDataModel extends ServerResponse {


    /**
     * Gson uses this no-argument constructor, so the null initialisers below are what remain for
     * any missing key.
     */
    public MasterDataModel() {
    }

    /**
     * Each list is null, not empty, when its key is absent from the JSON, so callers must
     * null-check before iterating; an empty JSON array gives an empty list.
     */
    @SerializedName("hospital_center_master")
    @Expose
    private List<HospitalCenterModel> hospitalCenterMaster = null;
    @SerializedName("hospital_doctors")
    @Expose
    private List<HospitalDoctorModel> hospitalDoctors = null;
    @SerializedName("hospital_departments")
    @Expose
    private List<HospitalDepartmentModel> hospitalDepartments = null;

    public List<HospitalCenterModel> getHospitalCenterMaster() {
        return hospitalCenterMaster;
    }

    public void setHospitalCenterMaster(List<HospitalCenterModel> hospitalCenterMaster) {
        this.hospitalCenterMaster = hospitalCenterMaster;
    }

    public List<HospitalDoctorModel> getHospitalDoctors() {
        return hospitalDoctors;
    }

    public void setHospitalDoctors(List<HospitalDoctorModel> hospitalDoctors) {
        this.hospitalDoctors = hospitalDoctors;
    }

    public List<HospitalDepartmentModel> getHospitalDepartments() {
        return hospitalDepartments;
    }

    public void setHospitalDepartments(List<HospitalDepartmentModel> hospitalDepartments) {
        this.hospitalDepartments = hospitalDepartments;
    }


}
