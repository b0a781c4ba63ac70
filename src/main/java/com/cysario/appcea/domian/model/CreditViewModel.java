/*
 * Holds a credit entry's caption, id, provider, redemption code, in-use flag and amounts, all
 * filled through setters, since no constructor parses input. Only the id and the in-use flag are
 * serialised, either into a Gson JsonObject or into an org.json JSONObject. Neither form includes
 * the caption, provider, code or amounts.
 */
package com.cysario.appcea.domian.model;

import com.google.gson.JsonObject;
import com.cysario.appcea.util.TrackingError;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class CreditViewModel implements Serializable {

    private String caption;
    private String id;
    private boolean inUse;
    private boolean isCredit;
    private String provider;
    private String redemptionCode;
    private double usedValue;
    private double value;

    public String getCaption() {
        return caption;
    }

    public String getId() {
        return id;
    }

    public String getProvider() {
        return provider;
    }

    public String getRedemptionCode() {
        return redemptionCode;
    }

    public double getUsedValue() {
        return usedValue;
    }

    public double getValue() {
        return value;
    }

    public boolean isCredit() {
        return isCredit;
    }

    public boolean isInUse() {
        return inUse;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setCredit(boolean credit) {
        isCredit = credit;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInUse(boolean inUse) {
        this.inUse = inUse;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setRedemptionCode(String redemptionCode) {
        this.redemptionCode = redemptionCode;
    }

    public void setUsedValue(double usedValue) {
        this.usedValue = usedValue;
    }

    public void setValue(double value) {
        this.value = value;
    }

    /**
     * Builds the Gson form with just id and inUse. A null id is added as a JSON null. Any
     * exception is reported to TrackingError, and the object built so far is still returned.
     */
    public JsonObject toGson() {
        JsonObject json = new JsonObject();

        try {
            json.addProperty("id", this.id);
            json.addProperty("inUse", this.inUse);

        } catch (Exception e) {
            TrackingError.INSTANCE.send(e);
        }

        return json;
    }

    /**
     * Writes the same two keys with org.json. JSONObject.put with a null value drops the key, so
     * with a null id this form has only inUse, while toGson keeps id as null. A JSONException is
     * reported, and the object built so far is returned.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();

        try {
            json.put("id", this.id);
            json.put("inUse", this.inUse);

        } catch (JSONException e) {
            TrackingError.INSTANCE.send(e);
        }

        return json;
    }


}
