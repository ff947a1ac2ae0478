/*
 * Carries a live chat notice: a title and a message, each with an Ar counterpart, plus an optional
 * list of allowed doctors. Unlike the other models it has no @SerializedName keys, so Gson would
 * use the Java field names as JSON keys. None of the constructors set the Ar fields, which stay
 * null until their setters run.
 */
package com.garvavia.osamaTahas.models.models;

import java.util.List;

public class LiveChatModel {

    private String title,titleAr;
    private String message,messageAr;
    private List<String> allowedDoctors;

    public LiveChatModel() {
    }

    public LiveChatModel(String title, String message) {
        this.title = title;
        this.message = message;
    }

    /**
     * Stores the caller's list reference, not a copy, so later changes to that list show through
     * getAllowedDoctors; with the shorter constructors the list stays null.
     */
    public LiveChatModel(String title, String message, List<String> allowedDoctors) {
        this.title = title;
        this.message = message;
        this.allowedDoctors = allowedDoctors;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<String> getAllowedDoctors() {
        return allowedDoctors;
    }

    public void setAllowedDoctors(List<String> allowedDoctors) {
        this.allowedDoctors = allowedDoctors;
    }

    public String getTitleAr() {
        return titleAr;
    }

    public void setTitleAr(String titleAr) {
        this.titleAr = titleAr;
    }

    public String getMessageAr() {
        return messageAr;
    }

    public void setMessageAr(String messageAr) {
        this.messageAr = messageAr;
    }
}
