/*
 * Stock count for a store, with a margin that splits the count into "in stock" and "low" states.
 * It is parcelled as two ints in field order.
 */
package com.cysario.appcea.domian.model;

import android.os.Parcel;
import android.os.Parcelable;

public class StoreStock implements Parcelable {

    int amount;
    int margin;

    public static final Parcelable.Creator<StoreStock> CREATOR = new Parcelable.Creator<StoreStock>() {
        @Override
        public StoreStock createFromParcel(Parcel in) {
            return new StoreStock(in);
        }

        @Override
        public StoreStock[] newArray(int size) {
            return new StoreStock[size];
        }
    };

    public StoreStock() {
    }

    public int getAmount() {
        return amount;
    }

    public int getMargin() {
        return margin;
    }

    /**
     * A zero amount is neither in stock nor low. For example, with margin 2, an amount of 5 is in
     * stock, 2 is low and 0 is neither.
     */
    public boolean inStock() {
        return amount > margin && amount != 0;
    }

    public boolean isLow() {
        return amount <= margin && amount != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(amount);
        parcel.writeInt(margin);
    }

    public StoreStock(Parcel in) {
        this.amount = in.readInt();
        this.margin = in.readInt();
    }
}
