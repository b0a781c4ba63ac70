/*
 * Serializable holder of a gift cart's id, its list of available gifts and an available quantity,
 * set and read through plain accessors with no parsing.
 */
package com.cysario.appcea.domian.model;

import java.io.Serializable;
import java.util.List;

public class GiftCartViewModel implements Serializable {

    /**
     * Stored and returned as given, so the caller and this object share one list instance.
     */
    private List<AvailableGiftsCart> availableGifts;
    private String id;
    private int availableQuantity;

    public List<AvailableGiftsCart> getAvailableGifts() {
        return availableGifts;
    }

    public int getAvailableQuantity() {
        return availableQuantity;
    }

    public String getId() {
        return id;
    }

    public void setAvailableGifts(List<AvailableGiftsCart> availableGifts) {
        this.availableGifts = availableGifts;
    }

    public void setAvailableQuantity(int availableQuantity) {
        this.availableQuantity = availableQuantity;
    }

    public void setId(String id) {
        this.id = id;
    }
}
