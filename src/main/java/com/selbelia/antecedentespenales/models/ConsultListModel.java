/*
 * Mutable data holder for one consult entry: a display name, a URL and a flag for opening it
 * externally. Public fields mirror the getters and setters, and @Keep stops code shrinking from
 * removing or renaming them.
 */
package com.selbelia.antecedentespenales.models;

import androidx.annotation.Keep;

@Keep
public class ConsultListModel {
    public String consultName;
    public String consultUrl;
    public boolean openExternal;

    /**
     * Leaves both strings null and openExternal false until setters or direct field writes fill
     * them.
     */
    public ConsultListModel(){}

    public String getConsultName() {
        return consultName;
    }

    public String getConsultUrl() {
        return consultUrl;
    }

    public boolean isOpenExternal() { return openExternal; }

    public void setConsultName(String consultName) { this.consultName = consultName; }

    public void setConsultUrl(String consultUrl) { this.consultUrl = consultUrl; }

    public void setOpenExternal(boolean openExternal) { this.openExternal = openExternal; }

    public ConsultListModel(String consultName, String consultUrl, boolean openExternal) {
        this.consultName = consultName;
        this.consultUrl = consultUrl;
        this.openExternal = openExternal;
    }
}
