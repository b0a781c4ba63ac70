/*
 * Reads a postal address from a JSON object into five read-only string fields; there are no
 * setters.
 */
package com.cysario.appcea.domian.model;

import com.cysario.appcea.util.TrackingError;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ResolvedAddress implements Serializable {

    private String city;
    private String country;
    private String neighborhood;
    private String state;
    private String street;

    /**
     * Keys are read in the order city, state, street, neighborhood, country. getString throws on a
     * missing key, and the exception is reported, not rethrown. Fields read before the failing key
     * keep their values and the rest stay null. For example, a missing "street" leaves city and
     * state set but street, neighborhood and country null.
     */
    public ResolvedAddress(JSONObject jsonObject) {
        try {
            this.city = jsonObject.getString("city");
            this.state = jsonObject.getString("state");
            this.street = jsonObject.getString("street");
            this.neighborhood = jsonObject.getString("neighborhood");
            this.country = jsonObject.getString("country");
        } catch (JSONException e) {
            TrackingError.INSTANCE.send(e);
        }

    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getNeighborhood() {
        return neighborhood;
    }

    public String getState() {
        return state;
    }

    public String getStreet() {
        return street;
    }
}
