/*
 * Holds one store's address, contact details, coordinates, amenity flags, opening hours, feature
 * list and stock, filled by Gson from JSON and passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order, because
 * a Parcel carries no field names. The features list is not written to the parcel, so it is null
 * on any instance rebuilt through CREATOR.
 */
package com.cysario.appcea.domian.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoreViewModel implements Parcelable {
    private String number;
    private String acronym;
    private String name;
    private String stateCode;
    private String stateName;
    private String city;
    private String neighborhood;
    private String address;
    private String addressComplement;
    private String phoneNumber;
    private String zipCode;
    /**
     * Boxed, so these may be null after JSON parsing. writeToParcel unboxes both through
     * writeDouble, which throws NullPointerException when either is null.
     */
    private Double latitude;
    private Double longitude;
    /**
     * Distance is kept as text, so callers must parse it before doing any arithmetic with it.
     */
    private String distanceMt;
    private boolean hasCollection;
    private boolean hasWifi;
    private String openingHours;
    private List<String> features;
    /**
     * Gson reads this from the JSON key sku rather than stock. It has a getter but no setter, so
     * only Gson or the Parcel constructor sets it.
     */
    @SerializedName("sku")
    private StoreStock stock;

    /**
     * Used by Gson and by callers that build an instance through the setters. Every field starts
     * null or false.
     */
    public StoreViewModel() {}

    public String getAcronym() {
        return acronym;
    }

    public String getAddress() {
        return address;
    }

    public String getAddressComplement() {
        return addressComplement;
    }

    public String getCity() {
        return city;
    }

    public String getDistanceMt() {
        return distanceMt;
    }

    public List<String> getFeatures() {
        return features;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getNeighborhood() {
        return neighborhood;
    }

    public String getNumber() {
        return number;
    }

    public String getOpeningHours() {
        return openingHours;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getStateCode() {
        return stateCode;
    }

    public String getStateName() {
        return stateName;
    }

    public StoreStock getStock() {
        return stock;
    }

    public String getZipCode() {
        return zipCode;
    }

    public boolean isHasCollection() {
        return hasCollection;
    }

    public boolean isHasWifi() {
        return hasWifi;
    }

    public void setAcronym(String acronym) {
        this.acronym = acronym;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressComplement(String addressComplement) {
        this.addressComplement = addressComplement;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistanceMt(String distanceMt) {
        this.distanceMt = distanceMt;
    }

    public void setFeatures(List<String> features) {
        this.features = features;
    }

    public void setHasCollection(boolean hasCollection) {
        this.hasCollection = hasCollection;
    }

    public void setHasWifi(boolean hasWifi) {
        this.hasWifi = hasWifi;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeighborhood(String neighborhood) {
        this.neighborhood = neighborhood;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOpeningHours(String openingHours) {
        this.openingHours = openingHours;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence here is the wire format and must match the Parcel constructor field for
        // field. A new field has to be added at the same position in both methods.
        dest.writeString(number);
        dest.writeString(acronym);
        dest.writeString(name);
        dest.writeString(stateCode);
        dest.writeString(stateName);
        dest.writeString(city);
        dest.writeString(neighborhood);
        dest.writeString(address);
        dest.writeString(addressComplement);
        dest.writeString(phoneNumber);
        dest.writeString(zipCode);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(distanceMt);
        // Each boolean goes out as one byte, 1 for true and 0 for false, and is read back as true
        // for any nonzero byte.
        dest.writeByte((byte) (hasCollection ? 1 : 0));
        dest.writeByte((byte) (hasWifi ? 1 : 0));
        dest.writeString(openingHours);
        // stock is written with its class name, and the constructor reads it with StoreStock's
        // class loader. A null stock round-trips as null.
        dest.writeParcelable(stock, flags);
    }

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel. features stays null because it
     * was never written.
     */
    public StoreViewModel(Parcel in) {
        this.number = in.readString();
        this.acronym = in.readString();
        this.name = in.readString();
        this.stateCode = in.readString();
        this.stateName = in.readString();
        this.city = in.readString();
        this.neighborhood = in.readString();
        this.address = in.readString();
        this.addressComplement = in.readString();
        this.phoneNumber = in.readString();
        this.zipCode = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.distanceMt = in.readString();
        this.hasCollection = in.readByte() != 0;
        this.hasWifi = in.readByte() != 0;
        this.openingHours = in.readString();
        this.stock = in.readParcelable(StoreStock.class.getClassLoader());
    }

    /**
     * Android uses CREATOR to rebuild instances and arrays of this class when unparceling.
     * newArray only allocates, leaving every slot null.
     */
    public static final Creator<StoreViewModel> CREATOR = new Creator<StoreViewModel>() {
        @Override
        public StoreViewModel createFromParcel(Parcel in) {
            return new StoreViewModel(in);
        }

        @Override
        public StoreViewModel[] newArray(int size) {
            return new StoreViewModel[size];
        }
    };
}
