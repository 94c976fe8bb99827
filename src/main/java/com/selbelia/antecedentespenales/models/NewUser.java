/*
 * Mutable holder of the isNewUserM flag and a URL, with public fields, accessors and @Keep against
 * shrinking.
 */
package com.selbelia.antecedentespenales.models;

import androidx.annotation.Keep;

@Keep
public class NewUser {
    public boolean isNewUserM;
    public String newUrl;

    public boolean getIsNewUserM() {
        return isNewUserM;
    }

    public String getNewUrl() {
        return newUrl;
    }

    public void setIsNewUserM(boolean newUser) {
        this.isNewUserM = newUser;
    }

    public void setNewUrl(String newUrl) {
        this.newUrl = newUrl;
    }

    /**
     * Leaves isNewUserM false and newUrl null.
     */
    public NewUser(){

    }

    public NewUser(boolean isNewUserM, String newUrl) {
        this.isNewUserM = isNewUserM;
        this.newUrl = newUrl;
    }
}
