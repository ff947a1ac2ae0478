/*
 * Holds one notification's title, message text and date. It has an empty constructor and setters
 * so a mapper can build it field by field, and any field left unfilled stays null.
 */
package com.garvavia.osamaTahas.models.models;

import java.util.Date;

public class NotificationModel {
    private String title;
    private String message;
    private Date date;

    public NotificationModel() {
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

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
