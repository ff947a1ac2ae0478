/*
 * Wraps a server response holding patient visit EMR documents as a nested list. The JSON value is
 * an array of arrays, so each inner list is one group of PatientVisitEmrDocument entries, and the
 * field stays null if the key is missing.
 */
package com.garvavia.osamaTahas.models.models;

import com.garvavia.osamaTahas.models.serverModel.ServerResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MedicalRecordModel extends ServerResponse {



    @SerializedName("patient_visit_emr_documents")
    @Expose
    private List<List<PatientVisitEmrDocument>> patientVisitEmrDocuments = null;

    public List<List<PatientVisitEmrDocument>> getPatientVisitEmrDocuments() {
        return patientVisitEmrDocuments;
    }

    public void setPatientVisitEmrDocuments(List<List<PatientVisitEmrDocument>> patientVisitEmrDocuments) {
        this.patientVisitEmrDocuments = patientVisitEmrDocuments;
    }



}
