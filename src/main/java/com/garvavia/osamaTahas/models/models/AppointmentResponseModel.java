/*
 * Gson fills patientAppointmentDetails from the patient_appointment_details key with
 * AppointmentModel entries, on top of the fields inherited from ServerResponse.
 */
package com.garvavia.osamaTahas.models.models;

import com.garvavia.osamaTahas.models.serverModel.ServerResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppointmentResponseModel extends ServerResponse
{
    @SerializedName("patient_appointment_details")
    @Expose
    private List<AppointmentModel> patientAppointmentDetails = null;

    public List<AppointmentModel> getPatientAppointmentDetails() {
        return patientAppointmentDetails;
    }

    public void setPatientAppointmentDetails(List<AppointmentModel> patientAppointmentDetails) {
        this.patientAppointmentDetails = patientAppointmentDetails;
    }
}
