/*
 * One delivery day with a selected flag and its list of delivery windows. It can be passed as a
 * Parcelable or serialized with Java serialization.
 */
package com.cysario.appcea.domian.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public class ShippingDeliveryDate implements Parcelable, Serializable {
    public static final Parcelable.Creator<ShippingDeliveryDate> CREATOR = new Parcelable.Creator<ShippingDeliveryDate>() {
        @Override
        public ShippingDeliveryDate createFromParcel(Parcel in) {
            // The public constructor's flags argument is ignored; it delegates straight to the
            // private Parcel reader.
            return new ShippingDeliveryDate(in, 0);
        }

        @Override
        public ShippingDeliveryDate[] newArray(int size) {
            return new ShippingDeliveryDate[size];
        }
    };
    private String date;
    private boolean selected;
    private ArrayList<LogisticDeliveryWindows> deliveryWindows = new ArrayList<>();

    public ShippingDeliveryDate() {
    }

    public ShippingDeliveryDate(Parcel in, int flags) {
        this(in);
    }

    private ShippingDeliveryDate(Parcel in) {
        date = in.readString();
        selected = in.readByte() != 0;
        // Reads the list written by writeTypedList using the windows' own CREATOR. A list written
        // as null comes back null, which replaces the empty default.
        deliveryWindows = in.createTypedArrayList(LogisticDeliveryWindows.CREATOR);
    }

    public String getDate() {
        return date;
    }

    public ArrayList<LogisticDeliveryWindows> getDeliveryWindows() {
        return deliveryWindows;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDeliveryWindows(ArrayList<LogisticDeliveryWindows> deliveryWindows) {
        this.deliveryWindows = deliveryWindows;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order and format as read in the Parcel constructor
        dest.writeString(this.date);
        // The boolean is stored as one byte, 1 for true and 0 for false, and any non-zero byte
        // reads back as true.
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeTypedList(this.deliveryWindows);
    }
}
