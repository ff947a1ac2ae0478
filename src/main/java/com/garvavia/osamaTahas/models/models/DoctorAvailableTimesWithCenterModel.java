/*
 * Pairs a time slot string with a center id, both filled by Gson, plus an address field that has
 * no key annotation.
 */
package com.garvavia.osamaTahas.models.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DoctorAvailableTimesWithCenterModel {
    @SerializedName("timeslot")
    @Expose
    private String timeslot;
    @SerializedName("center_id")
    @Expose
    private String centerId;
    private String centerAdress="";


    public String getCenterId() {
        return centerId;
    }

    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    public String getTimeslot() {
        return timeslot;
    }

    public void setTimeslot(String timeslot) {
        this.timeslot = timeslot;
    }

    public String getCenterAdress() {
        return centerAdress;
    }

    public void setCenterAdress(String centerAdress) {
        this.centerAdress = centerAdress;
    }
}
