/*
 * Pairs a dimension name with the chosen option name. Gson reads it from JSON, where the dimension
 * key maps to dimensionName, and isSize reports whether the dimension is size. writeToParcel and
 * the Parcel constructor use the same field order.
 */
package com.cysario.appcea.domian.model.detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

@Deprecated
public class ItemVariation implements Parcelable {

    private static final String SIZE = "Tamanho";

    @SerializedName("dimension")
    private String dimensionName;
    private String name;

    public ItemVariation(String dimensionName, String name) {
        this.dimensionName = dimensionName;
        this.name = name;
    }

    public String getDimensionName() {
        return dimensionName;
    }

    public String getName() {
        return name;
    }

    /**
     * Matches Tamanho ignoring case. It throws NullPointerException if dimensionName is null,
     * which the Parcel constructor produces from a null string.
     */
    public boolean isSize() {
        return dimensionName.equalsIgnoreCase(SIZE);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dimensionName);
        dest.writeString(name);
    }

    public ItemVariation(Parcel in) {
        this.dimensionName = in.readString();
        this.name = in.readString();
    }

    public static final Creator<ItemVariation> CREATOR = new Creator<ItemVariation>() {
        @Override
        public ItemVariation createFromParcel(Parcel in) {
            return new ItemVariation(in);
        }

        @Override
        public ItemVariation[] newArray(int size) {
            return new ItemVariation[size];
        }
    };

}
