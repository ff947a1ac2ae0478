/*
 * Holds one chat thread as a plain object with an empty constructor and setters, so it can be
 * filled field by field. ConversationActivity rebuilds one with Gson from a JSON intent extra.
 */
package com.garvavia.osamaTahas.models;

import java.util.Date;

/**
 * One direct-chat thread between a doctor and a patient, with its latest message.
 */
public class MessagesModel {
    /**
     * ConversationActivity shows this value as the conversation's toolbar title.
     */
    private String doctorId;
    private String patientId;
    /**
     * ConversationActivity.onMessageSent writes a "lastMessage" key on the thread document, which
     * matches this field's name.
     */
    private String lastMessage;
    /**
     * Null until set, like every field here.
     */
    private Date lastMessageDate;

    public MessagesModel() {
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public Date getLastMessageDate() {
        return lastMessageDate;
    }

    public void setLastMessageDate(Date lastMessageDate) {
        this.lastMessageDate = lastMessageDate;
    }
}
