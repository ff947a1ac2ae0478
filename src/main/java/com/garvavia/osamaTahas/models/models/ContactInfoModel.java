/*
 * Holds the contact details: an email, a website and findUs, one BranchesModel per branch.
 * getFindUs returns the stored list itself, so changing it changes this model; it is null until
 * set.
 */
package com.garvavia.osamaTahas.models.models;

import java.util.List;

public class ContactInfoModel {
    private String email;
    private String website;
    private List<BranchesModel> findUs;

    public ContactInfoModel() {
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public List<BranchesModel> getFindUs() {
        return findUs;
    }

    public void setFindUs(List<BranchesModel> findUs) {
        this.findUs = findUs;
    }
}
