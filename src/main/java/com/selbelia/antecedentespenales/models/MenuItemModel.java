/*
 * One menu row: a drawable resource id for the icon and the label text, both fixed at
 * construction.
 */
package com.selbelia.antecedentespenales.models;

import androidx.annotation.Keep;

@Keep
public class MenuItemModel {
    public int itemIcon;
    public String itemName;

    public MenuItemModel(int itemIcon, String itemName) {
        this.itemIcon = itemIcon;
        this.itemName = itemName;
    }

    public int getItemIcon() {
        return itemIcon;
    }

    public String getItemName() {
        return itemName;
    }
}
