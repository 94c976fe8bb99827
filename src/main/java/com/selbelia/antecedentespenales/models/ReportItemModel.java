/*
 * Mutable holder for one report about a consult: its id, country, consult name and URL, the user's
 * comment and a date, all stored as strings. Public fields back the getters and setters, and @Keep
 * keeps them through shrinking.
 */
package com.selbelia.antecedentespenales.models;

import androidx.annotation.Keep;

@Keep
public class ReportItemModel {
    public String reportId;
    public String country;
    public String consultName;
    public String consultUrl;
    public String userComment;
    public String reportDate;

    /**
     * Leaves every field null, and the date is not filled in automatically.
     */
    public ReportItemModel(){
    }

    public String getConsultName() {
        return consultName;
    }

    public String getConsultUrl() {
        return consultUrl;
    }

    public String getCountry() {
        return country;
    }

    public String getReportDate() {
        return reportDate;
    }

    public String getReportId() {
        return reportId;
    }

    public String getUserComment() {
        return userComment;
    }

    public void setConsultName(String consultName) {
        this.consultName = consultName;
    }

    public void setConsultUrl(String consultUrl) {
        this.consultUrl = consultUrl;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public void setUserComment(String userComment) {
        this.userComment = userComment;
    }

    /**
     * Arguments map by position: id to reportId, comment to userComment and date to reportDate.
     * The date is taken as text with no parsing or format check.
     */
    public ReportItemModel(String id, String country, String consultName, String consultUrl, String comment, String date) {
        this.reportId = id;
        this.country = country;
        this.consultName = consultName;
        this.consultUrl = consultUrl;
        this.userComment = comment;
        this.reportDate = date;
    }
}
