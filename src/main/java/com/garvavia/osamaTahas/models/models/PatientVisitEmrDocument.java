/*
 * Maps one JSON object with filterId, label, viewDocs and class keys into fields that Gson fills,
 * each reached through a plain getter and setter.
 */
package com.garvavia.osamaTahas.models.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PatientVisitEmrDocument {

    @SerializedName("filterId")
    @Expose
    private String filterId ;
    @SerializedName("label")
    @Expose
    private String label ;
    /**
     * Starts null and stays null when the key is absent, so check it before iterating.
     */
    @SerializedName("viewDocs")
    @Expose
    private List<ViewDoc> viewDocs = null ;
    /**
     * The JSON key "class" is a Java keyword, so the field is named _class and the annotation
     * carries the real key.
     */
    @SerializedName("class")
    @Expose
    private String _class ;

    public String get_class() {
        return _class;
    }

    public void set_class(String className) {
        this._class = className;
    }

    public String getFilterId() {
        return filterId;
    }

    public void setFilterId(String filterId) {
        this.filterId = filterId;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public List<ViewDoc> getViewDocs() {
        return viewDocs;
    }

    public void setViewDocs(List<ViewDoc> viewDocs) {
        this.viewDocs = viewDocs;
    }

}
