/*
 * Extends ServerResponse with a doctor's available times, first available date and per-center
 * times, which Gson reads from snake_case keys. Gson also binds any fields ServerResponse declares
 * from the same JSON object.
 */
package com.garvavia.osamaTahas.models.models;

import com.garvavia.osamaTahas.models.serverModel.ServerResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SlotsModel extends ServerResponse {

    /**
     * Times are raw Strings, left unparsed. This list and the per-center list start null and stay
     * null when their keys are missing.
     */
    @SerializedName("doctor_available_times")
    @Expose
    private List<String> doctorAvailableTimes = null ;
    /**
     * Holds the date text as sent; no relation to the time lists is enforced here.
     */
    @SerializedName("doctor_first_available_date")
    @Expose
    private String doctorFirstAvailableDate ;
    @SerializedName("doctor_available_times_with_centers")
    @Expose
    private List<DoctorAvailableTimesWithCenterModel> doctorAvailableTimesWithCenters = null ;

    public List<String> getDoctorAvailableTimes() {
        return doctorAvailableTimes;
    }

    public void setDoctorAvailableTimes(List<String> doctorAvailableTimes) {
        this.doctorAvailableTimes = doctorAvailableTimes;
    }

    public String getDoctorFirstAvailableDate() {
        return doctorFirstAvailableDate;
    }

    public void setDoctorFirstAvailableDate(String doctorFirstAvailableDate) {
        this.doctorFirstAvailableDate = doctorFirstAvailableDate;
    }

    public List<DoctorAvailableTimesWithCenterModel> getDoctorAvailableTimesWithCenters() {
        return doctorAvailableTimesWithCenters;
    }

    public void setDoctorAvailableTimesWithCenters(List<DoctorAvailableTimesWithCenterModel> doctorAvailableTimesWithCenters) {
        this.doctorAvailableTimesWithCenters = doctorAvailableTimesWithCenters;
    }

}
