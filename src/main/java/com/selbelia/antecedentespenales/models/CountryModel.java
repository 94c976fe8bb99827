/*
 * Mutable holder pairing a country name with an image URL. It has public fields, matching
 * accessors and @Keep so that shrinking keeps them.
 */
package com.selbelia.antecedentespenales.models;

import androidx.annotation.Keep;

@Keep
public class CountryModel {
    public String countryName;
    public String countryImgUrl;

    public CountryModel() {
    }

    public String getCountryImgUrl() {
        return countryImgUrl;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryImgUrl(String countryImgUrl) { this.countryImgUrl = countryImgUrl; }

    public void setCountryName(String countryName) { this.countryName = countryName; }

    /**
     * Takes the name first and the URL second, and the imgUrl argument lands in countryImgUrl.
     */
    public CountryModel(String countryName, String imgUrl) {
        this.countryImgUrl = imgUrl;
        this.countryName = countryName;
    }

}
