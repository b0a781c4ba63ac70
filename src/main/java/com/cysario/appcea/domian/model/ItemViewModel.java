/*
 * Deprecated holder of an item's id, name, availability and optional maximum quantity, filled from
 * a JSON object or through setters.
 */
package com.cysario.appcea.domian.model;

import com.cysario.appcea.util.TrackingError;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class ItemViewModel{

    private int itemId;
    private String name;
    private boolean available;
    /**
     * Boxed so that an absent or null quantityMax stays null and is not confused with a limit of
     * 0.
     */
    private Integer quantityMax;

    public ItemViewModel() {
        super();
    }

    /**
     * Keys are read in order. A JSONException, such as a non-boolean "available", is reported and
     * leaves every later field unset, including quantityMax.
     */
    public ItemViewModel(JSONObject data) {
        try {

            if (!data.isNull("itemId")) this.itemId = data.getInt("itemId");
            if (!data.isNull("name")) this.name = data.getString("name");
            if (!data.isNull("available")) this.available = data.getBoolean("available");
            if (!data.isNull("quantityMax")) this.quantityMax = data.getInt("quantityMax");

        } catch (JSONException e) {
            TrackingError.INSTANCE.send(e);
        }
    }



    public int getItemId() {
        return itemId;
    }

    public String getName() {
        return name;
    }

    public Integer getQuantityMax() {
        return quantityMax;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuantityMax(Integer quantityMax) {
        this.quantityMax = quantityMax;
    }


}
