/*
 * Shared string keys and integer codes for conversation data: names for conversation groups, field
 * keys for patient, doctor and last-message date, numeric sender and message-type codes, and keys
 * for the token lists.
 */
package com.garvavia.osamaTahas.layers;

public class FireConstant {

    public static final String CONVERSATIONS = "Conversations";


    public static final String PATIENT_ID = "patientId";
    public static final String DOCTOR_ID = "doctorId";
    public static final String MESSAGEDATE = "lastMessageDate";
    public static final String DIRECT_CHAT = "DirectChat";
    public static final String GROUPSLIVECHAT = "GroupsLiveChat";



    //SenderType
    public static final int TYPE_SENDER_DOCTOR = 0;
    /**
     * Sender codes are 0 and 1 only; any other stored value matches neither constant.
     */
    public static final int TYPE_SENDER_PATIENT = 1;



    //MessageType
    public static final int TYPE_MESSAGE_TEXT = 0;
    public static final int TYPE_MESSAGE_IMAGE = 1;
    public static final int TYPE_MESSAGE_FILE = 2;
    /**
     * Message types run from 0 to 3, so an int outside that range matches no constant here.
     */
    public static final int TYPE_MESSAGE_VOICE = 3;


    /// for tokens
    public static final String TOKENS_OF_DOCTORS = "tokensListDoctor";
    public static final String TOKENS_OF_PATIENTS = "tokensListPatient";

    public static final String TOKEN = "token";





}
