/*
 * Declares the hospital server's endpoints for Retrofit. Each path constant from ServerConstant
 * already carries a _method query, and Retrofit appends the @Query arguments after it,
 * URL-encoded. Every method returns MyCall, which relies on the call adapter that ApiClient
 * registers.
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

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface NetworkInterfaces {

    /**
     * Even on POST all three values travel in the query string; the request has no body.
     */
    @POST(ServerConstant.Login)
    MyCall<ServerResponse> login(@Query("hospital_name") String tenantName,
                                 @Query("mobile_user_id") String mobile_user_id,
                                 @Query("mobile_user_password") String mobile_user_password);

    @GET(ServerConstant.GetSchedulerMasterData)
    MyCall<MasterDataModel> getSchedulerMasterData();

    @GET(ServerConstant.GetAvailableSlots)
    MyCall<SlotsModel> getAvailableSlots(@Query("resource_id") String resource_id,
                                         @Query("appointment_date") String appointment_date);

    @GET(ServerConstant.GetPatientData)
    MyCall<PatientDataModel> getPatientData();

    /**
     * Saving an appointment is sent as a GET, with its three values as query parameters.
     */
    @GET(ServerConstant.SaveAppointment)
    MyCall<ServerResponse> saveAppointment(@Query("resource_id") String resource_id,
                                           @Query("appointment_date") String appointment_date,
                                           @Query("center_id") String center_id);

    @GET(ServerConstant.GetPatientAppointment)
    MyCall<AppointmentResponseModel> getPatientAppointments();

    @POST(ServerConstant.ChangePassword)
    MyCall<Object> changePassword(@Query("mobile_old_password") String mobile_old_password,
                                  @Query("mobile_new_password") String mobile_new_password);

    @GET(ServerConstant.MedicalRecord)
    MyCall<MedicalRecordModel> medicalRecord();

    @GET
    MyCall<ResponseBody> downloadPatientReport(@Url String fileUrl);

    /**
     * Returns the raw body, which the caller reads and closes.
     */
    @GET(ServerConstant.Vitals)
    MyCall<ResponseBody> getVitals();

}
