/*
 * Holds one delivery address and converts it to a Gson JsonObject, an org.json JSONObject and an
 * Android Parcel, and back from a JSONObject or Parcel. Identity rests on addressId alone, as
 * equals and hashCode both read only that field. Both JSON writers apply the same defaults, a
 * fixed country code and a timestamp for a missing name or type, so a null in any of those three
 * fields is replaced in the output.
 */
package com.cysario.appcea.domian.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;
import com.cysario.appcea.util.TrackingError;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class AddressViewModel implements Parcelable, Serializable {
    private String addressId;
    private String receiverName;
    private String postalCode;
    private String street;
    private String number;
    private String complement;
    private String neighborhood;
    private String city;
    private String state;
    private String country;
    private String addressType;
    private String addressName;
    private boolean selected;

    /**
     * Only an object whose runtime class is exactly AddressViewModel is compared by addressId. Two
     * addresses with the same id but different streets are therefore equal, and two with null ids
     * are equal too; subclasses and other types fall back to Object identity.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj.getClass().equals(AddressViewModel.class)) {
            AddressViewModel tempAddress = ((AddressViewModel) obj);

            return Objects.equals(this.getAddressId(), tempAddress.getAddressId());
        }

        return super.equals(obj);
    }

    /**
     * Hashes the same single field that equals compares; changing addressId while the object is a
     * HashSet member or HashMap key leaves it in the wrong bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(addressId);
    }

    public String getAddressId() {
        return addressId;
    }

    public String getAddressName() {
        return addressName;
    }

    public String getAddressType() {
        return addressType;
    }

    public String getCity() {
        return city;
    }

    public String getComplement() {
        return complement;
    }

    public String getCountry() {
        return country;
    }

    /**
     * Joins fields by string concatenation, so a null part prints as the word null; for street S,
     * number 1, neighborhood N, city C and postal code P the result is S, 1 - N, C - P.
     * Complement, state and country are left out.
     */
    public String getFullAddress() {
        return getStreet() + ", " + getNumber() + " - " + getNeighborhood() + ", " + getCity() + " - " + getPostalCode();
    }

    public String getNeighborhood() {
        return neighborhood;
    }

    public String getNumber() {
        return number;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public boolean getSelected() {
        return this.selected;
    }

    public String getState() {
        return state;
    }

    public String getStreet() {
        return street;
    }

    /**
     * Appends the Principal marker only when selected is true; otherwise the title is just the
     * receiver name, which may be null.
     */
    public String getTitle() {
        return selected ? getReceiverName() + " (Principal)" : getReceiverName();
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setComplement(String complement) {
        this.complement = complement;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setNeighborhood(String neighborhood) {
        this.neighborhood = neighborhood;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    /**
     * Builds the Gson form with the same keys and defaults as toJson; any failure is reported
     * through TrackingError and the partly filled object is still returned.
     */
    public JsonObject toGson() {
        JsonObject json = new JsonObject();

        try {
            json.addProperty("addressId", addressId);
            json.addProperty("receiverName", receiverName);
            json.addProperty("postalCode", postalCode);
            json.addProperty("street", street);
            json.addProperty("number", number);
            json.addProperty("complement", complement);
            json.addProperty("neighborhood", neighborhood);
            json.addProperty("city", city);
            json.addProperty("state", state);
            json.addProperty("country", this.country != null ? this.country : "BRA");
            // Computed once, so when both addressName and addressType are null they receive the
            // same millisecond string.
            String timestamp = String.valueOf(new Date().getTime());
            json.addProperty("addressName", this.addressName != null ? this.addressName : timestamp);
            json.addProperty("addressType", this.addressType != null ? this.addressType : timestamp);
            json.addProperty("selected", selected);
        } catch (Exception exception) {
            TrackingError.INSTANCE.send(exception);
        }

        return json;
    }

    /**
     * Same key layout as toGson but for org.json; a JSONException is reported, and the object
     * built so far is returned rather than thrown.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();

        try {
            json.put("addressId", addressId);
            json.put("receiverName", receiverName);
            json.put("postalCode", postalCode);
            json.put("street", street);
            json.put("number", number);
            json.put("complement", complement);
            json.put("neighborhood", neighborhood);
            json.put("city", city);
            json.put("state", state);
            json.put("country", this.country != null ? this.country : "BRA");
            String timestamp = String.valueOf(new Date().getTime());
            json.put("addressName", this.addressName != null ? this.addressName : timestamp);
            json.put("addressType", this.addressType != null ? this.addressType : timestamp);
            json.put("selected", selected);
        } catch (JSONException exception) {
            TrackingError.INSTANCE.send(exception);
        }

        return json;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order differs from field declaration order and must match the Parcel constructor's
     * read order exactly; a new field has to be added at the same position on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags){
        dest.writeString(addressId);
        dest.writeString(receiverName);
        dest.writeString(postalCode);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(country);
        dest.writeString(street);
        dest.writeString(number);
        dest.writeString(neighborhood);
        dest.writeString(complement);
        dest.writeString(addressName);
        dest.writeString(addressType);
        // Boxed through writeValue so the reader can use readValue with a Boolean cast.
        dest.writeValue(selected);

    }

    public AddressViewModel(){}

    /**
     * Reads in the exact order writeToParcel writes; a mismatch would shift every later string
     * into the wrong field.
     */
    public AddressViewModel(Parcel in){
        this.addressId = in.readString();
        this.receiverName = in.readString();
        this.postalCode = in.readString();
        this.city = in.readString();
        this.state = in.readString();
        this.country = in.readString();
        this.street = in.readString();
        this.number = in.readString();
        this.neighborhood = in.readString();
        this.complement = in.readString();
        this.addressName = in.readString();
        this.addressType = in.readString();
        this.selected = (Boolean)in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Every key is required: getString and getBoolean throw on a missing key, the catch reports
     * it, and all fields after that point stay null, with selected staying false. For example,
     * JSON without complement leaves complement, neighborhood, city, state, country, addressName
     * and addressType null and selected false.
     */
    public AddressViewModel(JSONObject json){
        try {
            this.addressId = json.getString("addressId");
            this.receiverName = json.getString("receiverName");
            this.postalCode = json.getString("postalCode");
            this.street = json.getString("street");
            this.number = json.getString("number");
            this.complement = json.getString("complement");
            this.neighborhood = json.getString("neighborhood");
            this.city = json.getString("city");
            this.state = json.getString("state");
            this.country = json.getString("country");
            this.addressName = json.getString("addressName");
            this.addressType = json.getString("addressType");
            this.selected = json.getBoolean("selected");
        } catch(JSONException exception) {
            TrackingError.INSTANCE.send(exception);
        }
    }

    public static final Parcelable.Creator<AddressViewModel> CREATOR = new Parcelable.Creator<AddressViewModel>(){

        @Override
        public AddressViewModel createFromParcel(Parcel source) {
            return new AddressViewModel(source);
        }

        @Override
        public AddressViewModel[] newArray(int size) {
            return new AddressViewModel[size];
        }
    };
}
