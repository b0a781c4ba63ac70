/*
 * Deprecated abstract base holding a gift card's caption, id, provider and provider name,
 * redemption code, in-use flag and amounts. No constructor reads input, so every field comes from
 * the setters. Two serialisers build request bodies, and they do not agree on which fields they
 * send.
 */
package com.cysario.appcea.domian.model;

import com.google.gson.JsonObject;
import com.cysario.appcea.util.TrackingError;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public abstract class GiftCardViewModel implements Serializable {
    
    private String caption;
    private String id;
    private boolean inUse;
    private boolean isCredit;
    private String provider;
    private String providerName;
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

    public String getProviderName() {
        return providerName;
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

    public void setProviderName(String providerName) {
        this.providerName = providerName;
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
     * The Gson form carries the redemption code and the current inUse field, and leaves every
     * other field out. Exceptions go to TrackingError, and the object built so far is returned.
     */
    public JsonObject toGson() {
        JsonObject json = new JsonObject();

        try {
            json.addProperty("redemptionCode", this.redemptionCode);
            json.addProperty("inUse", this.inUse);

        } catch (Exception e) {
            TrackingError.INSTANCE.send(e);
        }

        return json;
    }

    /**
     * Unlike toGson, inUse is written as the constant true and provider as the constant "cea",
     * whatever the fields hold. Only redemptionCode comes from the object, and a null code drops
     * that key under org.json put semantics.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();

        try {
            json.put("redemptionCode", this.redemptionCode);
            json.put("inUse", true);
            json.put("provider", "cea");

        } catch (JSONException e) {
            TrackingError.INSTANCE.send(e);
        }

        return json;
    }

}
