/*
 * Holds a doctor's profile text in plain and Ar-suffixed pairs, a clinic-service list for each of
 * the two, and three link strings. There are no serialization annotations, so any reflective
 * mapper that fills it uses the field names themselves as keys.
 */
package com.garvavia.osamaTahas.models.models;

import java.util.List;

public class DrInfoModel {
    private String aboutDoctor;
    private String basicInformation;
    private String aboutDoctorAr;
    private String basicInformationAr;
    private List<String> clinicService = null;
    private List<String> clinicServiceAr = null;
    private String fbUrl;
    private String twitterUrl;
    private String youtubeUrl;

    /**
     * Leaves every field null, both lists included. Declaring the other constructor removes the
     * implicit no-argument one, so this explicit one must stay for code that creates an empty
     * model.
     */
    public DrInfoModel() {
    }

    /**
     * Sets only the non-Ar fields, so the three Ar fields stay null until their setters run. The
     * list is stored as passed, not copied, so later changes to the caller's list show through
     * getClinicService.
     */
    public DrInfoModel(String aboutDoctor, String basicInformation, List<String> clinicService, String fbUrl, String twitterUrl, String youtubeUrl) {
        this.aboutDoctor = aboutDoctor;
        this.basicInformation = basicInformation;
        this.clinicService = clinicService;
        this.fbUrl = fbUrl;
        this.twitterUrl = twitterUrl;
        this.youtubeUrl = youtubeUrl;
    }

    public String getAboutDoctor() {
        return aboutDoctor;
    }

    public void setAboutDoctor(String aboutDoctor) {
        this.aboutDoctor = aboutDoctor;
    }

    public String getBasicInformation() {
        return basicInformation;
    }

    public void setBasicInformation(String basicInformation) {
        this.basicInformation = basicInformation;
    }

    /**
     * Returns the stored list itself, so a caller that modifies it changes this model; it is null
     * if never set.
     */
    public List<String> getClinicService() {
        return clinicService;
    }

    public void setClinicService(List<String> clinicService) {
        this.clinicService = clinicService;
    }

    public String getFbUrl() {
        return fbUrl;
    }

    public void setFbUrl(String fbUrl) {
        this.fbUrl = fbUrl;
    }

    public String getTwitterUrl() {
        return twitterUrl;
    }

    public void setTwitterUrl(String twitterUrl) {
        this.twitterUrl = twitterUrl;
    }

    public String getYoutubeUrl() {
        return youtubeUrl;
    }

    public void setYoutubeUrl(String youtubeUrl) {
        this.youtubeUrl = youtubeUrl;
    }

    public String getAboutDoctorAr() {
        return aboutDoctorAr;
    }

    public void setAboutDoctorAr(String aboutDoctorAr) {
        this.aboutDoctorAr = aboutDoctorAr;
    }

    public String getBasicInformationAr() {
        return basicInformationAr;
    }

    public void setBasicInformationAr(String basicInformationAr) {
        this.basicInformationAr = basicInformationAr;
    }

    /**
     * Like getClinicService, this returns the stored list, or null until setClinicServiceAr runs.
     */
    public List<String> getClinicServiceAr() {
        return clinicServiceAr;
    }

    public void setClinicServiceAr(List<String> clinicServiceAr) {
        this.clinicServiceAr = clinicServiceAr;
    }
}
