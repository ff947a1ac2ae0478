package com.garvavia.osamaTahas.models.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One document of a visit; displayUrl is the path of its PDF on the hospital server.
 */
public class ViewDoc {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("displayUrl")
    @Expose
    private String displayUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDisplayUrl() {
        return displayUrl;
    }

    public void setDisplayUrl(String displayUrl) {
        this.displayUrl = displayUrl;
    }
}
