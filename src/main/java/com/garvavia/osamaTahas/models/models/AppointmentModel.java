/*
 * Holds one appointment record that Gson fills from JSON, binding each field to a snake_case key
 * through @SerializedName. The getters and setters only read and replace fields, with no checks or
 * conversions. Every field is a String, so ids, ages, times and flags arrive as text and any
 * parsing is left to the caller. A key missing from the JSON leaves its field null.
 */
package com.garvavia.osamaTahas.models.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Gson and callers use the implicit no-argument one, and every
 * field starts null until JSON or a setter fills it.
 */
public class AppointmentModel {

    @SerializedName("primary_sponsor_co")
    @Expose
    private String primarySponsorCo;
    /**
     * Flag-like values such as vip_status and rescheduled are kept as raw strings. A JSON boolean
     * becomes the text true or false through Gson's String adapter, and the caller decides what
     * counts as set.
     */
    @SerializedName("vip_status")
    @Expose
    private String vipStatus;
    @SerializedName("cancel_reason")
    @Expose
    private String cancelReason;
    @SerializedName("rescheduled")
    @Expose
    private String rescheduled;
    @SerializedName("complaint")
    @Expose
    private String complaint;
    /**
     * The patient's details sit beside the appointment's own fields in the same flat object.
     * Nothing here joins name parts, address parts or contact parts; each stays as the server sent
     * it.
     */
    @SerializedName("patient_name")
    @Expose
    private String patientName;
    /**
     * primary_sponsor_id and primary_sponsor_co are separate keys, and nothing here checks that
     * they belong together.
     */
    @SerializedName("primary_sponsor_id")
    @Expose
    private String primarySponsorId;
    @SerializedName("cond_doc_id")
    @Expose
    private String condDocId;
    @SerializedName("res_sch_name")
    @Expose
    private String resSchName;
    @SerializedName("patient_gender")
    @Expose
    private String patientGender;
    /**
     * appt_token is plain text held like every other field; it is never formatted or checked here.
     */
    @SerializedName("appt_token")
    @Expose
    private String apptToken;
    @SerializedName("cancel_type")
    @Expose
    private String cancelType;
    @SerializedName("center_id")
    @Expose
    private String centerId;
    @SerializedName("patient_dob")
    @Expose
    private String patientDob;
    @SerializedName("changed_by")
    @Expose
    private String changedBy;
    @SerializedName("unique_appt_ind")
    @Expose
    private String uniqueApptInd;
    @SerializedName("parent_pack_ob_id")
    @Expose
    private String parentPackObId;
    /**
     * patient_age and patient_age_units are separate fields and are never combined here, so
     * reading one without the other loses part of the value.
     */
    @SerializedName("patient_age")
    @Expose
    private String patientAge;
    /**
     * Time values (booked, arrival, completed, appointment, original and changed times) are stored
     * exactly as received. No format is parsed or enforced, so comparing or sorting them needs
     * parsing by the caller, and any of them may be null.
     */
    @SerializedName("booked_time")
    @Expose
    private String bookedTime;
    @SerializedName("salutation_name")
    @Expose
    private String salutationName;
    @SerializedName("contact_id")
    @Expose
    private String contactId;
    @SerializedName("patient_email_id")
    @Expose
    private String patientEmailId;
    @SerializedName("arrival_time")
    @Expose
    private String arrivalTime;
    @SerializedName("scheduler_visit_type")
    @Expose
    private String schedulerVisitType;
    @SerializedName("patient_city")
    @Expose
    private String patientCity;
    @SerializedName("center_name")
    @Expose
    private String centerName;
    @SerializedName("prim_res_id")
    @Expose
    private String primResId;
    @SerializedName("res_sch_id")
    @Expose
    private String resSchId;
    @SerializedName("patient_age_units")
    @Expose
    private String patientAgeUnits;
    @SerializedName("appointment_status")
    @Expose
    private String appointmentStatus;
    @SerializedName("mr_no")
    @Expose
    private String mrNo;
    /**
     * The country code and patient_contact are stored apart, so a full number must be built by the
     * caller.
     */
    @SerializedName("patient_contact_country_code")
    @Expose
    private String patientContactCountryCode;
    @SerializedName("completed_time")
    @Expose
    private String completedTime;
    @SerializedName("plan_type_id")
    @Expose
    private String planTypeId;
    @SerializedName("patient_contact")
    @Expose
    private String patientContact;
    @SerializedName("appointment_type")
    @Expose
    private String appointmentType;
    @SerializedName("appointment_time")
    @Expose
    private String appointmentTime;
    @SerializedName("scheduler_prior_auth_no")
    @Expose
    private String schedulerPriorAuthNo;
    @SerializedName("patient_address")
    @Expose
    private String patientAddress;
    @SerializedName("app_source_id")
    @Expose
    private String appSourceId;
    @SerializedName("orig_appt_time")
    @Expose
    private String origApptTime;
    @SerializedName("practo_appointment_id")
    @Expose
    private String practoAppointmentId;
    @SerializedName("member_id")
    @Expose
    private String memberId;
    @SerializedName("plan_id")
    @Expose
    private String planId;
    @SerializedName("patient_nationality")
    @Expose
    private String patientNationality;
    @SerializedName("booked_by")
    @Expose
    private String bookedBy;
    @SerializedName("patient_category")
    @Expose
    private String patientCategory;
    @SerializedName("package_id")
    @Expose
    private String packageId;
    @SerializedName("patient_area")
    @Expose
    private String patientArea;
    @SerializedName("scheduler_prior_auth_mode_id")
    @Expose
    private String schedulerPriorAuthModeId;
    @SerializedName("changed_time")
    @Expose
    private String changedTime;
    @SerializedName("consultation_type_id")
    @Expose
    private String consultationTypeId;
    @SerializedName("appointment_pack_group_id")
    @Expose
    private String appointmentPackGroupId;
    @SerializedName("bill_no")
    @Expose
    private String billNo;
    @SerializedName("remarks")
    @Expose
    private String remarks;
    @SerializedName("doctor_name")
    @Expose
    private String doctorName;
    @SerializedName("patient_citizen_id")
    @Expose
    private String patientCitizenId;
    @SerializedName("presc_doc_id")
    @Expose
    private String prescDocId;
    @SerializedName("pat_package_id")
    @Expose
    private String patPackageId;
    /**
     * Ids are strings, so compare them with equals; == compares references and can be false for
     * equal ids read from different responses.
     */
    @SerializedName("appointment_id")
    @Expose
    private String appointmentId;
    @SerializedName("patient_state")
    @Expose
    private String patientState;
    @SerializedName("visit_id")
    @Expose
    private String visitId;

    /**
     * A JSON number for duration is read as its text form, e.g. 15 becomes "15", so arithmetic
     * needs Integer.parseInt. That call throws NumberFormatException for null or non-numeric text.
     */
    @SerializedName("duration")
    @Expose
    private String duration;
    @SerializedName("patient_country")
    @Expose
    private String patientCountry;


    /**
     * Each accessor below returns or replaces exactly one field. A getter returns null for any key
     * the JSON lacked, and a setter stores whatever it receives, null and empty strings included,
     * without trimming or validation.
     */
    public String getPatientCategory() {
        return patientCategory;
    }

    public void setPatientCategory(String patientCategory) {
        this.patientCategory = patientCategory;
    }

    public String getPatientCity() {
        return patientCity;
    }

    public void setPatientCity(String patientCity) {
        this.patientCity = patientCity;
    }

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getSalutationName() {
        return salutationName;
    }

    public void setSalutationName(String salutationName) {
        this.salutationName = salutationName;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public String getCancelType() {
        return cancelType;
    }

    public void setCancelType(String cancelType) {
        this.cancelType = cancelType;
    }

    public String getUniqueApptInd() {
        return uniqueApptInd;
    }

    public void setUniqueApptInd(String uniqueApptInd) {
        this.uniqueApptInd = uniqueApptInd;
    }

    public String getPrimarySponsorCo() {
        return primarySponsorCo;
    }

    public void setPrimarySponsorCo(String primarySponsorCo) {
        this.primarySponsorCo = primarySponsorCo;
    }

    public String getPractoAppointmentId() {
        return practoAppointmentId;
    }

    public void setPractoAppointmentId(String practoAppointmentId) {
        this.practoAppointmentId = practoAppointmentId;
    }

    /**
     * The age comes back as text, e.g. a JSON 34 yields "34"; parse it before comparing
     * numerically, because string order puts "100" before "34".
     */
    public String getPatientAge() {
        return patientAge;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    public String getSchedulerPriorAuthNo() {
        return schedulerPriorAuthNo;
    }

    public void setSchedulerPriorAuthNo(String schedulerPriorAuthNo) {
        this.schedulerPriorAuthNo = schedulerPriorAuthNo;
    }

    public String getPatientContact() {
        return patientContact;
    }

    public void setPatientContact(String patientContact) {
        this.patientContact = patientContact;
    }

    public String getPatientContactCountryCode() {
        return patientContactCountryCode;
    }

    public void setPatientContactCountryCode(String patientContactCountryCode) {
        this.patientContactCountryCode = patientContactCountryCode;
    }

    public String getChangedBy() {
        return changedBy;
    }

    public void setChangedBy(String changedBy) {
        this.changedBy = changedBy;
    }

    public String getCondDocId() {
        return condDocId;
    }

    public void setCondDocId(String condDocId) {
        this.condDocId = condDocId;
    }

    public String getRescheduled() {
        return rescheduled;
    }

    public void setRescheduled(String rescheduled) {
        this.rescheduled = rescheduled;
    }

    public String getConsultationTypeId() {
        return consultationTypeId;
    }

    public void setConsultationTypeId(String consultationTypeId) {
        this.consultationTypeId = consultationTypeId;
    }

    public String getPrimarySponsorId() {
        return primarySponsorId;
    }

    public void setPrimarySponsorId(String primarySponsorId) {
        this.primarySponsorId = primarySponsorId;
    }

    public String getParentPackObId() {
        return parentPackObId;
    }

    public void setParentPackObId(String parentPackObId) {
        this.parentPackObId = parentPackObId;
    }

    /**
     * The status is returned as the server's raw string, so matching it against constants must use
     * exactly the server's spelling and case.
     */
    public String getAppointmentStatus() {
        return appointmentStatus;
    }

    public void setAppointmentStatus(String appointmentStatus) {
        this.appointmentStatus = appointmentStatus;
    }

    public String getPatientNationality() {
        return patientNationality;
    }

    public void setPatientNationality(String patientNationality) {
        this.patientNationality = patientNationality;
    }

    public String getPrimResId() {
        return primResId;
    }

    public void setPrimResId(String primResId) {
        this.primResId = primResId;
    }

    public String getAppointmentType() {
        return appointmentType;
    }

    public void setAppointmentType(String appointmentType) {
        this.appointmentType = appointmentType;
    }

    public String getCenterName() {
        return centerName;
    }

    public void setCenterName(String centerName) {
        this.centerName = centerName;
    }

    public String getPatientGender() {
        return patientGender;
    }

    public void setPatientGender(String patientGender) {
        this.patientGender = patientGender;
    }

    public String getPatientAgeUnits() {
        return patientAgeUnits;
    }

    public void setPatientAgeUnits(String patientAgeUnits) {
        this.patientAgeUnits = patientAgeUnits;
    }

    public String getVisitId() {
        return visitId;
    }

    public void setVisitId(String visitId) {
        this.visitId = visitId;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getSchedulerVisitType() {
        return schedulerVisitType;
    }

    public void setSchedulerVisitType(String schedulerVisitType) {
        this.schedulerVisitType = schedulerVisitType;
    }

    /**
     * The id is returned as text even when the JSON holds a number, so code that needs a number
     * must parse it.
     */
    public String getAppointmentId() {
        return appointmentId;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public String getMrNo() {
        return mrNo;
    }

    public void setMrNo(String mrNo) {
        this.mrNo = mrNo;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getResSchId() {
        return resSchId;
    }

    public void setResSchId(String resSchId) {
        this.resSchId = resSchId;
    }

    public String getPatientCountry() {
        return patientCountry;
    }

    public void setPatientCountry(String patientCountry) {
        this.patientCountry = patientCountry;
    }

    public String getPatPackageId() {
        return patPackageId;
    }

    public void setPatPackageId(String patPackageId) {
        this.patPackageId = patPackageId;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getChangedTime() {
        return changedTime;
    }

    public void setChangedTime(String changedTime) {
        this.changedTime = changedTime;
    }

    public String getPlanTypeId() {
        return planTypeId;
    }

    public void setPlanTypeId(String planTypeId) {
        this.planTypeId = planTypeId;
    }

    /**
     * The value is the unparsed server text, so sorting appointments by it compares characters,
     * not instants.
     */
    public String getAppointmentTime() {
        return appointmentTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public String getPatientArea() {
        return patientArea;
    }

    public void setPatientArea(String patientArea) {
        this.patientArea = patientArea;
    }

    public String getAppSourceId() {
        return appSourceId;
    }

    public void setAppSourceId(String appSourceId) {
        this.appSourceId = appSourceId;
    }

    public String getPatientDob() {
        return patientDob;
    }

    public void setPatientDob(String patientDob) {
        this.patientDob = patientDob;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getComplaint() {
        return complaint;
    }

    public void setComplaint(String complaint) {
        this.complaint = complaint;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public String getCompletedTime() {
        return completedTime;
    }

    public void setCompletedTime(String completedTime) {
        this.completedTime = completedTime;
    }

    public String getResSchName() {
        return resSchName;
    }

    public void setResSchName(String resSchName) {
        this.resSchName = resSchName;
    }

    public String getPatientAddress() {
        return patientAddress;
    }

    public void setPatientAddress(String patientAddress) {
        this.patientAddress = patientAddress;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getVipStatus() {
        return vipStatus;
    }

    public void setVipStatus(String vipStatus) {
        this.vipStatus = vipStatus;
    }

    public String getPatientState() {
        return patientState;
    }

    public void setPatientState(String patientState) {
        this.patientState = patientState;
    }

    public String getAppointmentPackGroupId() {
        return appointmentPackGroupId;
    }

    public void setAppointmentPackGroupId(String appointmentPackGroupId) {
        this.appointmentPackGroupId = appointmentPackGroupId;
    }

    public String getBookedTime() {
        return bookedTime;
    }

    public void setBookedTime(String bookedTime) {
        this.bookedTime = bookedTime;
    }

    public String getPrescDocId() {
        return prescDocId;
    }

    public void setPrescDocId(String prescDocId) {
        this.prescDocId = prescDocId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getOrigApptTime() {
        return origApptTime;
    }

    public void setOrigApptTime(String origApptTime) {
        this.origApptTime = origApptTime;
    }

    public String getPatientEmailId() {
        return patientEmailId;
    }

    public void setPatientEmailId(String patientEmailId) {
        this.patientEmailId = patientEmailId;
    }

    /**
     * Duration is returned as text with no unit attached; any unit must come from elsewhere.
     */
    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getPatientCitizenId() {
        return patientCitizenId;
    }

    public void setPatientCitizenId(String patientCitizenId) {
        this.patientCitizenId = patientCitizenId;
    }

    public String getSchedulerPriorAuthModeId() {
        return schedulerPriorAuthModeId;
    }

    public void setSchedulerPriorAuthModeId(String schedulerPriorAuthModeId) {
        this.schedulerPriorAuthModeId = schedulerPriorAuthModeId;
    }

    public String getApptToken() {
        return apptToken;
    }

    public void setApptToken(String apptToken) {
        this.apptToken = apptToken;
    }

    public String getCenterId() {
        return centerId;
    }

    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    public String getBookedBy() {
        return bookedBy;
    }

    public void setBookedBy(String bookedBy) {
        this.bookedBy = bookedBy;
    }



}
