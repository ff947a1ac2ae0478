/*
 * Holds the hospital server's base URL and the relative endpoint paths that NetworkInterfaces uses
 * in its annotations.
 */
package com.garvavia.osamaTahas.network;

public class ServerConstant {

    // The system property "hospital.url" points the app at another server, such as the stand-in
    public static final String baseUrl = System.getProperty("hospital.url", "https://203.0.113.10/instaapps/");


    /**
     * Paths have no leading slash, so they resolve under the base URL's path, and Retrofit accepts
     * the base only if it ends in a slash. Each path is a compile-time constant, which annotation
     * values require.
     */
    public static final String Login = "login.do?_method=login";
    public static final String GetSchedulerMasterData = "doctorscheduler.do?_method=getSchedulerMasterData";
    public static final String GetAvailableSlots = "doctorscheduler.do?_method=getDoctorAvailabilitySlots";
    public static final String GetPatientData = "Registration/GeneralRegistration.do?_method=getPatientDetails";
    public static final String SaveAppointment = "doctorscheduler.do?_method=saveAppointment";
    public static final String GetPatientAppointment = "doctorscheduler.do?_method=getPatientAppointmentDetails";
    public static final String ChangePassword = "changePassword.do?_method=updatePassword";
    public static final String MedicalRecord = "patientEmrView.do?_method=getPatientEMRVisitDetails";
    public static final String Vitals = "patientEmrView.do?_method=getVitalsView";

}
