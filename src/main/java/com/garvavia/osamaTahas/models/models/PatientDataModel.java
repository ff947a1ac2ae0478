/*
 * Extends ServerResponse with a single patient_details object, which Gson decodes into a
 * PatientDetailsModel; when that key is absent the getter returns null.
 */
package com.garvavia.osamaTahas.models.models;

import com.garvavia.osamaTahas.models.serverModel.ServerResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PatientDataModel extends ServerResponse {


    @SerializedName("patient_details")
    @Expose
    private PatientDetailsModel patientDetails;



    public PatientDetailsModel getPatientDetails() {
        return patientDetails;
    }

    public void setPatientDetails(PatientDetailsModel patientDetails) {
        this.patientDetails = patientDetails;
    }



}
