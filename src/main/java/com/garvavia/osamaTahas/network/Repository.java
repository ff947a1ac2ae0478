/*
 * A static facade over NetworkInterfaces: each method forwards its arguments and returns the
 * unexecuted MyCall, so the caller runs it and handles the reply. The service is created once,
 * when the class first loads. ApiClient's certificate and preference setup therefore happen then,
 * and any failure there surfaces on first use of Repository.
 */
package com.garvavia.osamaTahas.network;

import com.garvavia.osamaTahas.models.models.AppointmentResponseModel;
import com.garvavia.osamaTahas.models.models.MasterDataModel;
import com.garvavia.osamaTahas.models.models.MedicalRecordModel;
import com.garvavia.osamaTahas.models.models.PatientDataModel;
import com.garvavia.osamaTahas.models.models.SlotsModel;
import com.garvavia.osamaTahas.models.serverModel.ServerResponse;
import com.garvavia.osamaTahas.network.ServerHandler.MyCall;

import okhttp3.ResponseBody;

public class Repository {

    /**
     * Shared by every method and created from a single getClient call during class initialisation.
     */
    private static NetworkInterfaces serviceApiInterface = ApiClient.getClient().create(NetworkInterfaces.class);

    public static MyCall<ServerResponse> login(String mobile_user_id, String mobile_user_password) {
        // The hospital name is fixed here, so callers pass only the user id and password.
        return serviceApiInterface.login("exampleclinic", mobile_user_id, mobile_user_password);
    }

    public static MyCall<MasterDataModel> getSchedulerMasterData() {
        return serviceApiInterface.getSchedulerMasterData();
    }

    public static MyCall<SlotsModel> getAvailableSlots(String reSourceId, String appointmentDate) {
        return serviceApiInterface.getAvailableSlots(reSourceId, appointmentDate);
    }

    public static MyCall<PatientDataModel> getPatientData() {
        return serviceApiInterface.getPatientData();
    }

    public static MyCall<ServerResponse> saveAppointment(String reSourceId, String appointmentDate, String centerId) {
        return serviceApiInterface.saveAppointment(reSourceId, appointmentDate, centerId);
    }

    public static MyCall<AppointmentResponseModel> getPatientAppointments() {
        return serviceApiInterface.getPatientAppointments();
    }

    public static MyCall<Object> changePassword(String mobile_old_password, String mobile_new_password) {
        return serviceApiInterface.changePassword(mobile_old_password, mobile_new_password);
    }

    public static MyCall<MedicalRecordModel> medicalRecord() {
        return serviceApiInterface.medicalRecord();
    }

    public static MyCall<ResponseBody> downloadPatientReport(String url) {
        return serviceApiInterface.downloadPatientReport(url);
    }

    public static MyCall<ResponseBody> getVitals(){
        return serviceApiInterface.getVitals();
    }

}
