/*
 * Carries one name and value pair and can be written into and rebuilt from an Android Parcel.
 */
package com.cysario.appcea.domian.model.detail;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One line of a product's technical sheet: a name and its value.
 */
public class Specifications implements Parcelable {

    private String name;
    private String value;

    public Specifications() {}

    /**
     * Reads in the order writeToParcel writes, name then value; swapping either order would swap
     * the two fields.
     */
    protected Specifications(Parcel in) {
        name = in.readString();
        value = in.readString();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
    }

    @Override
    public int describeContents() {
        // Zero since no file descriptors are written.
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR for Android to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Creator<Specifications> CREATOR = new Creator<Specifications>() {
        @Override
        public Specifications createFromParcel(Parcel in) {
            return new Specifications(in);
        }

        @Override
        public Specifications[] newArray(int size) {
            return new Specifications[size];
        }
    };
}
