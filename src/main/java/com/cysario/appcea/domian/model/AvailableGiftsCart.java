/*
 * Plain serializable holder for one gift entry in the cart: its image URL, item id, name, seller
 * and a selected flag.
 */
package com.cysario.appcea.domian.model;

import java.io.Serializable;

public class AvailableGiftsCart implements Serializable {
    /**
     * Read through isSelected and written through setSelected; false until set.
     */
    private boolean isSelected;
    private String imageUrl;
    private String itemId;
    private String name;
    private String seller;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getItemId() {
        return itemId;
    }

    public String getName() {
        return name;
    }

    public String getSeller() {
        return seller;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSeller(String seller) {
        this.seller = seller;
    }
}
