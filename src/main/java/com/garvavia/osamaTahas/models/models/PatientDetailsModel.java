/*
 * Holds one patient record mapped by Gson. Each field's @SerializedName gives the snake_case JSON
 * key it reads and writes, and every field has a plain getter and setter with no checks or
 * conversion. Every value is a String, including dates, identifiers and yes/no style entries, so
 * callers parse or compare the raw text themselves. A key missing from the JSON leaves its field
 * null, and nothing here fills a default, so any getter can return null. The accessors are not in
 * the same order as the fields, so find members by name rather than by position.
 */
package com.garvavia.osamaTahas.models.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Gson uses the implicit no-argument one to create an instance and
 * then fills each mapped field from its JSON key.
 */
public class PatientDetailsModel {

    @SerializedName("patient_city")
    @Expose
    private String patientCity ;

    /**
     * The key "oldmrno" has no underscores, unlike "mr_no" and "original_mr_no". The three are
     * separate keys and fields, and the annotation string, not the Java name, must match the JSON
     * exactly.
     */
    @SerializedName("oldmrno")
    @Expose
    private String oldmrno ;

    @SerializedName("other_allergies")
    @Expose
    private String otherAllergies ;

    @SerializedName("custom_list6_value")
    @Expose
    private String customList6Value ;

    /**
     * Kept apart from dateofbirth, and nothing here fills one from the other, so a record may
     * carry either, both or neither.
     */
    @SerializedName("expected_dob")
    @Expose
    private String expectedDob ;

    @SerializedName("email_id")
    @Expose
    private String emailId ;


    /**
     * Held as text: if the server sends a JSON boolean, Gson's String adapter stores it as "true"
     * or "false", so checks must compare strings rather than test a boolean.
     */
    @SerializedName("no_allergies")
    @Expose
    private String noAllergies ;

    /**
     * Date and time of death come from separate keys, death_date and death_time, and are never
     * joined or parsed here, so their format is whatever the server sends.
     */
    @SerializedName("death_date")
    @Expose
    private String deathDate ;

    @SerializedName("patient_name")
    @Expose
    private String patientName ;

    /**
     * The custom_field1 to custom_field19 keys are declared out of numeric order, and each is an
     * independent String with no meaning assigned in this class.
     */
    @SerializedName("custom_field19")
    @Expose
    private String customField19 ;

    @SerializedName("government_identifier")
    @Expose
    private String governmentIdentifier ;

    /**
     * Identifier values are Strings, so a JSON number such as 12 is read as the text "12". A
     * caller that needs numeric order must handle null first and then parse it.
     */
    @SerializedName("patient_category_id")
    @Expose
    private String patientCategoryId ;

    /**
     * Kept as String so a leading 0 or + survives when the server sends the number as text;
     * patient_phone2 is a separate key for a second number.
     */
    @SerializedName("patient_phone")
    @Expose
    private String patientPhone ;

    @SerializedName("patient_area")
    @Expose
    private String patientArea ;

    /**
     * custom_list1_value to custom_list9_value are scattered among the fields in the same way, and
     * any list key missing from the JSON leaves its field null.
     */
    @SerializedName("custom_list1_value")
    @Expose
    private String customList1Value ;

    @SerializedName("country")
    @Expose
    private String country ;

    @SerializedName("mr_no")
    @Expose
    private String mrNo ;

    @SerializedName("custom_field10")
    @Expose
    private String customField10 ;

    @SerializedName("custom_field1")
    @Expose
    private String customField1 ;

    @SerializedName("custom_field2")
    @Expose
    private String customField2 ;

    @SerializedName("custom_field3")
    @Expose
    private String customField3 ;

    @SerializedName("custom_field4")
    @Expose
    private String customField4 ;

    @SerializedName("custom_field5")
    @Expose
    private String customField5 ;

    @SerializedName("med_allergies")
    @Expose
    private String medAllergies ;

    @SerializedName("nationality_id")
    @Expose
    private String nationalityId ;

    @SerializedName("custom_list9_value")
    @Expose
    private String customList9Value ;

    @SerializedName("middle_name")
    @Expose
    private String middleName ;

    @SerializedName("custom_field18")
    @Expose
    private String customField18 ;

    @SerializedName("mobile_password")
    @Expose
    private String mobilePassword ;

    /**
     * The registration date is raw text like the other dates, so sorting or comparing it as a
     * String only works if the server's format happens to order that way.
     */
    @SerializedName("first_visit_reg_date")
    @Expose
    private String firstVisitRegDate ;

    @SerializedName("custom_field16")
    @Expose
    private String customField16 ;

    @SerializedName("salutation")
    @Expose
    private String salutation ;

    @SerializedName("custom_field6")
    @Expose
    private String customField6 ;

    @SerializedName("custom_field7")
    @Expose
    private String customField7 ;

    @SerializedName("custom_field8")
    @Expose
    private String customField8 ;

    @SerializedName("custom_field9")
    @Expose
    private String customField9 ;

    @SerializedName("custom_list5_value")
    @Expose
    private String customList5Value ;

    @SerializedName("custom_list7_value")
    @Expose
    private String customList7Value ;

    @SerializedName("patient_gender")
    @Expose
    private String patientGender ;

    @SerializedName("food_allergies")
    @Expose
    private String foodAllergies ;

    @SerializedName("custom_field17")
    @Expose
    private String customField17 ;

    @SerializedName("death_reason_id")
    @Expose
    private String deathReasonId ;

    @SerializedName("death_time")
    @Expose
    private String deathTime ;

    /**
     * This key is "dateofbirth" with no underscores, and the field, getter and setter keep that
     * exact spelling rather than a camel-case form.
     */
    @SerializedName("dateofbirth")
    @Expose
    private String dateofbirth ;

    @SerializedName("custom_field11")
    @Expose
    private String customField11 ;

    @SerializedName("custom_field12")
    @Expose
    private String customField12 ;

    @SerializedName("custom_field13")
    @Expose
    private String customField13 ;

    @SerializedName("custom_field14")
    @Expose
    private String customField14 ;

    @SerializedName("custom_field15")
    @Expose
    private String customField15 ;

    /**
     * Address, area, city, state and country arrive as five separate keys, and nothing here
     * assembles them into one address string.
     */
    @SerializedName("patient_address")
    @Expose
    private String patientAddress ;

    @SerializedName("patient_phone2")
    @Expose
    private String patientPhone2 ;

    @SerializedName("custom_list2_value")
    @Expose
    private String customList2Value ;

    @SerializedName("patient_state")
    @Expose
    private String patientState ;

    @SerializedName("custom_list8_value")
    @Expose
    private String customList8Value ;

    /**
     * identifier_id and government_identifier are distinct keys, each stored as given with no link
     * between them.
     */
    @SerializedName("identifier_id")
    @Expose
    private String identifierId ;

    @SerializedName("last_name")
    @Expose
    private String lastName ;

    @SerializedName("custom_list4_value")
    @Expose
    private String customList4Value ;

    @SerializedName("original_mr_no")
    @Expose
    private String originalMrNo ;

    /**
     * Follows the same text-only rule as no_allergies: a JSON boolean arrives as "true" or
     * "false", and an absent key leaves null rather than a false value.
     */
    @SerializedName("dead_on_arrival")
    @Expose
    private String deadOnArrival ;

    @SerializedName("custom_list3_value")
    @Expose
    private String customList3Value ;

    /**
     * Every getter returns the stored reference as it is, null included, with no trimming or
     * defaulting on the way out.
     */
    public String getPatientCity() {
        return patientCity;
    }

    /**
     * Setters assign the argument unchecked, so null or empty text is accepted. Gson sets fields
     * by reflection, so logic added to a setter would not run during parsing.
     */
    public void setPatientCity(String patientCity) {
        this.patientCity = patientCity;
    }

    /**
     * Returns the dateofbirth text unparsed; turning it into a date type is left to the caller.
     */
    public String getDateofbirth() {
        return dateofbirth;
    }

    public void setDateofbirth(String dateofbirth) {
        this.dateofbirth = dateofbirth;
    }

    public String getOtherAllergies() {
        return otherAllergies;
    }

    public void setOtherAllergies(String otherAllergies) {
        this.otherAllergies = otherAllergies;
    }

    public String getCustomList6Value() {
        return customList6Value;
    }

    public void setCustomList6Value(String customList6Value) {
        this.customList6Value = customList6Value;
    }

    public String getPatientCategoryId() {
        return patientCategoryId;
    }

    public void setPatientCategoryId(String patientCategoryId) {
        this.patientCategoryId = patientCategoryId;
    }

    public String getPatientPhone2() {
        return patientPhone2;
    }

    public void setPatientPhone2(String patientPhone2) {
        this.patientPhone2 = patientPhone2;
    }

    public String getCustomList9Value() {
        return customList9Value;
    }

    public void setCustomList9Value(String customList9Value) {
        this.customList9Value = customList9Value;
    }

    /**
     * Returns the expected birth date text, which this class keeps unrelated to getDateofbirth();
     * either may be null.
     */
    public String getExpectedDob() {
        return expectedDob;
    }

    public void setExpectedDob(String expectedDob) {
        this.expectedDob = expectedDob;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getNoAllergies() {
        return noAllergies;
    }

    public void setNoAllergies(String noAllergies) {
        this.noAllergies = noAllergies;
    }

    public String getDeathDate() {
        return deathDate;
    }

    public void setDeathDate(String deathDate) {
        this.deathDate = deathDate;
    }

    public String getCustomField3() {
        return customField3;
    }

    public void setCustomField3(String customField3) {
        this.customField3 = customField3;
    }

    public String getCustomField2() {
        return customField2;
    }

    public void setCustomField2(String customField2) {
        this.customField2 = customField2;
    }

    public String getCustomField1() {
        return customField1;
    }

    public void setCustomField1(String customField1) {
        this.customField1 = customField1;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getCustomField7() {
        return customField7;
    }

    public void setCustomField7(String customField7) {
        this.customField7 = customField7;
    }

    public String getCustomField6() {
        return customField6;
    }

    public void setCustomField6(String customField6) {
        this.customField6 = customField6;
    }

    public String getCustomField5() {
        return customField5;
    }

    public void setCustomField5(String customField5) {
        this.customField5 = customField5;
    }

    public String getCustomList3Value() {
        return customList3Value;
    }

    public void setCustomList3Value(String customList3Value) {
        this.customList3Value = customList3Value;
    }

    public String getCustomField4() {
        return customField4;
    }

    public void setCustomField4(String customField4) {
        this.customField4 = customField4;
    }

    public String getCustomList4Value() {
        return customList4Value;
    }

    public void setCustomList4Value(String customList4Value) {
        this.customList4Value = customList4Value;
    }

    /**
     * Returns the "nationality_id" text, which is separate from the "country" value read by
     * getCountry().
     */
    public String getNationalityId() {
        return nationalityId;
    }

    public void setNationalityId(String nationalityId) {
        this.nationalityId = nationalityId;
    }

    public String getCustomField9() {
        return customField9;
    }

    public void setCustomField9(String customField9) {
        this.customField9 = customField9;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCustomField8() {
        return customField8;
    }

    public void setCustomField8(String customField8) {
        this.customField8 = customField8;
    }

    public String getPatientGender() {
        return patientGender;
    }

    public void setPatientGender(String patientGender) {
        this.patientGender = patientGender;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * Returns the "mr_no" value; getOldmrno() and getOriginalMrNo() read other keys and are never
     * compared with it here.
     */
    public String getMrNo() {
        return mrNo;
    }

    public void setMrNo(String mrNo) {
        this.mrNo = mrNo;
    }

    public String getFoodAllergies() {
        return foodAllergies;
    }

    public void setFoodAllergies(String foodAllergies) {
        this.foodAllergies = foodAllergies;
    }

    public String getGovernmentIdentifier() {
        return governmentIdentifier;
    }

    public void setGovernmentIdentifier(String governmentIdentifier) {
        this.governmentIdentifier = governmentIdentifier;
    }

    public String getCustomList5Value() {
        return customList5Value;
    }

    public void setCustomList5Value(String customList5Value) {
        this.customList5Value = customList5Value;
    }

    /**
     * Returns text, not a boolean, so callers compare against the server's exact wording.
     */
    public String getDeadOnArrival() {
        return deadOnArrival;
    }

    public void setDeadOnArrival(String deadOnArrival) {
        this.deadOnArrival = deadOnArrival;
    }

    public String getPatientArea() {
        return patientArea;
    }

    public void setPatientArea(String patientArea) {
        this.patientArea = patientArea;
    }

    public String getIdentifierId() {
        return identifierId;
    }

    public void setIdentifierId(String identifierId) {
        this.identifierId = identifierId;
    }

    public String getPatientPhone() {
        return patientPhone;
    }

    /**
     * Replaces only the first phone field; patientPhone2 keeps its value.
     */
    public void setPatientPhone(String patientPhone) {
        this.patientPhone = patientPhone;
    }

    public String getMedAllergies() {
        return medAllergies;
    }

    public void setMedAllergies(String medAllergies) {
        this.medAllergies = medAllergies;
    }

    public String getPatientAddress() {
        return patientAddress;
    }

    public void setPatientAddress(String patientAddress) {
        this.patientAddress = patientAddress;
    }

    public String getOldmrno() {
        return oldmrno;
    }

    public void setOldmrno(String oldmrno) {
        this.oldmrno = oldmrno;
    }

    public String getFirstVisitRegDate() {
        return firstVisitRegDate;
    }

    public void setFirstVisitRegDate(String firstVisitRegDate) {
        this.firstVisitRegDate = firstVisitRegDate;
    }

    /**
     * Returns patient_name as sent; middle_name, last_name and salutation are separate fields and
     * are not combined into it.
     */
    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getCustomField16() {
        return customField16;
    }

    public void setCustomField16(String customField16) {
        this.customField16 = customField16;
    }

    public String getCustomField15() {
        return customField15;
    }

    public void setCustomField15(String customField15) {
        this.customField15 = customField15;
    }

    public String getPatientState() {
        return patientState;
    }

    /**
     * Stores the state text independently of patientCity and country; no consistency check runs
     * between them.
     */
    public void setPatientState(String patientState) {
        this.patientState = patientState;
    }

    public String getCustomField18() {
        return customField18;
    }

    public void setCustomField18(String customField18) {
        this.customField18 = customField18;
    }

    public String getCustomField17() {
        return customField17;
    }

    public void setCustomField17(String customField17) {
        this.customField17 = customField17;
    }

    public String getCustomField19() {
        return customField19;
    }

    public void setCustomField19(String customField19) {
        this.customField19 = customField19;
    }

    public String getCustomList1Value() {
        return customList1Value;
    }

    public void setCustomList1Value(String customList1Value) {
        this.customList1Value = customList1Value;
    }

    public String getMobilePassword() {
        return mobilePassword;
    }

    public void setMobilePassword(String mobilePassword) {
        this.mobilePassword = mobilePassword;
    }

    public String getCustomField10() {
        return customField10;
    }

    public void setCustomField10(String customField10) {
        this.customField10 = customField10;
    }

    public String getOriginalMrNo() {
        return originalMrNo;
    }

    public void setOriginalMrNo(String originalMrNo) {
        this.originalMrNo = originalMrNo;
    }

    public String getCustomField11() {
        return customField11;
    }

    public void setCustomField11(String customField11) {
        this.customField11 = customField11;
    }

    public String getCustomField12() {
        return customField12;
    }

    public void setCustomField12(String customField12) {
        this.customField12 = customField12;
    }

    public String getCustomField13() {
        return customField13;
    }

    public void setCustomField13(String customField13) {
        this.customField13 = customField13;
    }

    public String getCustomField14() {
        return customField14;
    }

    public void setCustomField14(String customField14) {
        this.customField14 = customField14;
    }

    public String getCustomList2Value() {
        return customList2Value;
    }

    public void setCustomList2Value(String customList2Value) {
        this.customList2Value = customList2Value;
    }

    public String getCustomList8Value() {
        return customList8Value;
    }

    public void setCustomList8Value(String customList8Value) {
        this.customList8Value = customList8Value;
    }

    public String getSalutation() {
        return salutation;
    }

    /**
     * With Gson's default settings, setting null here drops the "salutation" key when this object
     * is serialized, because nulls are skipped unless serializeNulls is enabled.
     */
    public void setSalutation(String salutation) {
        this.salutation = salutation;
    }

    public String getDeathReasonId() {
        return deathReasonId;
    }

    public void setDeathReasonId(String deathReasonId) {
        this.deathReasonId = deathReasonId;
    }

    /**
     * Returns the death time text on its own; pair it with getDeathDate() for a full moment, since
     * no combined value exists here.
     */
    public String getDeathTime() {
        return deathTime;
    }

    public void setDeathTime(String deathTime) {
        this.deathTime = deathTime;
    }

    public String getCustomList7Value() {
        return customList7Value;
    }

    /**
     * Sets only custom_list7_value. There is no bulk setter, so copying a record means calling
     * each setter in turn.
     */
    public void setCustomList7Value(String customList7Value) {
        this.customList7Value = customList7Value;
    }
}
