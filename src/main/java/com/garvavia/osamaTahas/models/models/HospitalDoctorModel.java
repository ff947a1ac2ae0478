/*
 * Describes one doctor entry, mapped from JSON by Gson through the @SerializedName key on each
 * field. Apart from the schedule flag, every field is a String, including counts, limits, validity
 * periods and flag-style values, so any numeric or boolean meaning has to be parsed by whoever
 * reads them. The getters and setters are direct field accessors with no checks, and Gson relies
 * on the implicit no-argument constructor.
 */
package com.garvavia.osamaTahas.models.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HospitalDoctorModel {

    /**
     * Field order has no effect on the JSON mapping; Gson matches by key name, so keys can arrive
     * in any order.
     */
    @SerializedName("doctor_name")
    @Expose
    private String doctorName;
    /**
     * doctor_center_status sits beside doctor_status further down; the class keeps both as
     * independent Strings and never derives one from the other.
     */
    @SerializedName("doctor_center_status")
    @Expose
    private String doctorCenterStatus;
    /**
     * doc_center_id is a separate key from center_id; both are stored, and the class does nothing
     * to keep them consistent.
     */
    @SerializedName("doc_center_id")
    @Expose
    private String docCenterId;
    /**
     * Flag fields such as this one and ot_doctor_flag are Strings rather than booleans, so a JSON
     * true arrives as "true" and a JSON 1 as "1"; checks must compare text rather than rely on
     * Boolean parsing.
     */
    @SerializedName("consulting_doctor_flag")
    @Expose
    private String consultingDoctorFlag;
    @SerializedName("payment_eligible")
    @Expose
    private String paymentEligible;
    @SerializedName("doctor_type")
    @Expose
    private String doctorType;
    /**
     * allowed_revisit_count is held as text; Integer.parseInt throws NumberFormatException on
     * null, an empty string or a value such as "2.0", so parse it defensively.
     */
    @SerializedName("allowed_revisit_count")
    @Expose
    private String allowedRevisitCount;
    @SerializedName("doctor_mail_id")
    @Expose
    private String doctorMailId;
    @SerializedName("doctor_id")
    @Expose
    private String doctorId;
    @SerializedName("doctor_license_number")
    @Expose
    private String doctorLicenseNumber;
    @SerializedName("doctor_status")
    @Expose
    private String doctorStatus;
    /**
     * The five custom_fieldN_value keys are spread through the class out of numeric order; each
     * maps to its own field and none is interpreted here.
     */
    @SerializedName("custom_field4_value")
    @Expose
    private String customField4Value;
    @SerializedName("dept_id")
    @Expose
    private String deptId;
    @SerializedName("qualification")
    @Expose
    private String qualification;
    /**
     * The ip_ and op_ consultation validity and count values are plain text as received; no unit
     * or range is checked here.
     */
    @SerializedName("ip_discharge_consultation_validity")
    @Expose
    private String ipDischargeConsultationValidity;
    @SerializedName("custom_field3_value")
    @Expose
    private String customField3Value;
    @SerializedName("updated_timestamp")
    @Expose
    private String updatedTimestamp;
    @SerializedName("created_timestamp")
    @Expose
    private String createdTimestamp;
    @SerializedName("custom_field1_value")
    @Expose
    private String customField1Value;
    @SerializedName("ip_template_id")
    @Expose
    private String ipTemplateId;
    @SerializedName("specialization")
    @Expose
    private String specialization;
    @SerializedName("ip_discharge_consultation_count")
    @Expose
    private String ipDischargeConsultationCount;
    @SerializedName("custom_field2_value")
    @Expose
    private String customField2Value;
    /**
     * Keeping phone numbers as String preserves a leading zero or plus sign when the JSON sends
     * them as text.
     */
    @SerializedName("res_phone")
    @Expose
    private String resPhone;
    @SerializedName("practition_type")
    @Expose
    private String practitionType;
    @SerializedName("ot_doctor_flag")
    @Expose
    private String otDoctorFlag;
    /**
     * overbook_limit is likewise a String; a missing key gives null rather than zero.
     */
    @SerializedName("overbook_limit")
    @Expose
    private String overbookLimit;
    @SerializedName("doctor_mobile")
    @Expose
    private String doctorMobile;
    /**
     * schedule is the only non-String field, a boxed Boolean: a JSON true or false fills it, and
     * an absent or null key leaves it null. Unboxing that null, as in if (getSchedule()), throws
     * NullPointerException, so test it with Boolean.TRUE.equals(getSchedule()).
     */
    @SerializedName("schedule")
    @Expose
    private Boolean schedule;
    @SerializedName("registration_no")
    @Expose
    private String registrationNo;
    @SerializedName("doctor_address")
    @Expose
    private String doctorAddress;
    @SerializedName("op_consultation_validity")
    @Expose
    private String opConsultationValidity;
    @SerializedName("clinic_phone")
    @Expose
    private String clinicPhone;
    @SerializedName("custom_field5_value")
    @Expose
    private String customField5Value;
    /**
     * center_id is text, so matching it against another id must use equals; == on Strings compares
     * references and can fail for equal values.
     */
    @SerializedName("center_id")
    @Expose
    private String centerId;
    @SerializedName("payment_category")
    @Expose
    private String paymentCategory;


    /**
     * Accessors follow field order, except that the docCenterId pair comes last; each reads or
     * replaces a single field with no validation.
     */
    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorCenterStatus() {
        return doctorCenterStatus;
    }

    public void setDoctorCenterStatus(String doctorCenterStatus) {
        this.doctorCenterStatus = doctorCenterStatus;
    }

    public String getConsultingDoctorFlag() {
        return consultingDoctorFlag;
    }

    public void setConsultingDoctorFlag(String consultingDoctorFlag) {
        this.consultingDoctorFlag = consultingDoctorFlag;
    }

    public String getPaymentEligible() {
        return paymentEligible;
    }

    public void setPaymentEligible(String paymentEligible) {
        this.paymentEligible = paymentEligible;
    }

    public String getDoctorType() {
        return doctorType;
    }

    public void setDoctorType(String doctorType) {
        this.doctorType = doctorType;
    }

    public String getAllowedRevisitCount() {
        return allowedRevisitCount;
    }

    public void setAllowedRevisitCount(String allowedRevisitCount) {
        this.allowedRevisitCount = allowedRevisitCount;
    }

    public String getDoctorMailId() {
        return doctorMailId;
    }

    public void setDoctorMailId(String doctorMailId) {
        this.doctorMailId = doctorMailId;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorLicenseNumber() {
        return doctorLicenseNumber;
    }

    public void setDoctorLicenseNumber(String doctorLicenseNumber) {
        this.doctorLicenseNumber = doctorLicenseNumber;
    }

    public String getDoctorStatus() {
        return doctorStatus;
    }

    public void setDoctorStatus(String doctorStatus) {
        this.doctorStatus = doctorStatus;
    }

    public String getCustomField4Value() {
        return customField4Value;
    }

    public void setCustomField4Value(String customField4Value) {
        this.customField4Value = customField4Value;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getQualification() {
        return qualification;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    public String getIpDischargeConsultationValidity() {
        return ipDischargeConsultationValidity;
    }

    public void setIpDischargeConsultationValidity(String ipDischargeConsultationValidity) {
        this.ipDischargeConsultationValidity = ipDischargeConsultationValidity;
    }

    public String getCustomField3Value() {
        return customField3Value;
    }

    public void setCustomField3Value(String customField3Value) {
        this.customField3Value = customField3Value;
    }

    public String getUpdatedTimestamp() {
        return updatedTimestamp;
    }

    public void setUpdatedTimestamp(String updatedTimestamp) {
        this.updatedTimestamp = updatedTimestamp;
    }

    public String getCreatedTimestamp() {
        return createdTimestamp;
    }

    public void setCreatedTimestamp(String createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    public String getCustomField1Value() {
        return customField1Value;
    }

    public void setCustomField1Value(String customField1Value) {
        this.customField1Value = customField1Value;
    }

    public String getIpTemplateId() {
        return ipTemplateId;
    }

    public void setIpTemplateId(String ipTemplateId) {
        this.ipTemplateId = ipTemplateId;
    }

    public String getSpecialization() {
        return specialization;
    }

    public void setSpecialization(String specialization) {
        this.specialization = specialization;
    }

    public String getIpDischargeConsultationCount() {
        return ipDischargeConsultationCount;
    }

    public void setIpDischargeConsultationCount(String ipDischargeConsultationCount) {
        this.ipDischargeConsultationCount = ipDischargeConsultationCount;
    }

    public String getCustomField2Value() {
        return customField2Value;
    }

    public void setCustomField2Value(String customField2Value) {
        this.customField2Value = customField2Value;
    }

    public String getResPhone() {
        return resPhone;
    }

    public void setResPhone(String resPhone) {
        this.resPhone = resPhone;
    }

    public String getPractitionType() {
        return practitionType;
    }

    public void setPractitionType(String practitionType) {
        this.practitionType = practitionType;
    }

    public String getOtDoctorFlag() {
        return otDoctorFlag;
    }

    public void setOtDoctorFlag(String otDoctorFlag) {
        this.otDoctorFlag = otDoctorFlag;
    }

    public String getOverbookLimit() {
        return overbookLimit;
    }

    public void setOverbookLimit(String overbookLimit) {
        this.overbookLimit = overbookLimit;
    }

    public String getDoctorMobile() {
        return doctorMobile;
    }

    public void setDoctorMobile(String doctorMobile) {
        this.doctorMobile = doctorMobile;
    }

    /**
     * Returns the boxed value itself, so null comes back whenever schedule was not set.
     */
    public Boolean getSchedule() {
        return schedule;
    }

    public void setSchedule(Boolean schedule) {
        this.schedule = schedule;
    }

    public String getRegistrationNo() {
        return registrationNo;
    }

    public void setRegistrationNo(String registrationNo) {
        this.registrationNo = registrationNo;
    }

    public String getDoctorAddress() {
        return doctorAddress;
    }

    public void setDoctorAddress(String doctorAddress) {
        this.doctorAddress = doctorAddress;
    }

    public String getOpConsultationValidity() {
        return opConsultationValidity;
    }

    public void setOpConsultationValidity(String opConsultationValidity) {
        this.opConsultationValidity = opConsultationValidity;
    }

    public String getClinicPhone() {
        return clinicPhone;
    }

    public void setClinicPhone(String clinicPhone) {
        this.clinicPhone = clinicPhone;
    }

    public String getCustomField5Value() {
        return customField5Value;
    }

    public void setCustomField5Value(String customField5Value) {
        this.customField5Value = customField5Value;
    }

    public String getCenterId() {
        return centerId;
    }

    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    public String getPaymentCategory() {
        return paymentCategory;
    }

    public void setPaymentCategory(String paymentCategory) {
        this.paymentCategory = paymentCategory;
    }

    /**
     * Paired with the doc_center_id field declared near the top; it sits at the end but works like
     * the other accessors.
     */
    public String getDocCenterId() {
        return docCenterId;
    }

    public void setDocCenterId(String docCenterId) {
        this.docCenterId = docCenterId;
    }
}
