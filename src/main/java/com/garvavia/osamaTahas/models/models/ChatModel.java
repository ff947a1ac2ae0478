/*
 * Holds one message as ConversationActivity writes it to the Conversations collection and reads it
 * back. The five-argument constructor is used when sending, and the empty one lets
 * snapshot.toObject create an instance. There are no setters.
 */
package com.garvavia.osamaTahas.models.models;

import java.util.Date;

/**
 * One message of a conversation. messageType is one of FireConstant.TYPE_MESSAGE_* and senderType
 * one of FireConstant.TYPE_SENDER_*.
 */
public class ChatModel {
    /**
     * Holds the typed text for text messages; for voice notes ConversationActivity stores the
     * recording's file Uri string here.
     */
    private String message;
    private int messageType;
    private int senderType;
    private String senderName;
    /**
     * Set from the sending device's clock at send time.
     */
    private Date lastMessageDate;

    public ChatModel() {
    }

    public ChatModel(String message, int messageType, int senderType, String senderName, Date lastMessageDate) {
        this.message = message;
        this.messageType = messageType;
        this.senderType = senderType;
        this.senderName = senderName;
        this.lastMessageDate = lastMessageDate;
    }

    public String getMessage() {
        return message;
    }

    public int getMessageType() {
        return messageType;
    }

    public int getSenderType() {
        return senderType;
    }

    public String getSenderName() {
        return senderName;
    }

    public Date getLastMessageDate() {
        return lastMessageDate;
    }
}
