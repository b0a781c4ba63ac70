/*
 * Holds one alternative product read from JSON, with its id, name, color, image and availability.
 * It can convert itself into a DimensionVariation so it appears among a dimension's options.
 * writeToParcel and the Parcel constructor share one field order.
 */
package com.cysario.appcea.domian.model.detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

@Deprecated
public class AlternativeProduct implements Parcelable {

    /**
     * Gson maps the JSON keys productId, productName and color onto these fields.
     */
    @SerializedName("productId")
    private String id;
    @SerializedName("productName")
    private String name;
    @SerializedName("color")
    private String colorName;
    private String img;
    private boolean available;

    public AlternativeProduct() {}

    public String getColorName() {
        return colorName;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public boolean isAvailable() {
        return available;
    }

    /**
     * Maps id to alternativeId, which makes isAlternative return true, so
     * Dimension.getActualVariations leaves the result out. colorName is not carried over.
     * setUnavailable runs last and clears invalid, so an unavailable product ends with unavailable
     * true and invalid false.
     */
    public DimensionVariation toDimensionVariation() {
        DimensionVariation dimensionVariation = new DimensionVariation();
        dimensionVariation.setName(name);
        dimensionVariation.setAlternativeId(id);
        dimensionVariation.setUrl(img);
        dimensionVariation.setInvalid(false);
        dimensionVariation.setUnavailable(!available);
        return dimensionVariation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(colorName);
        dest.writeString(img);
        dest.writeByte((byte) (available ? 1 : 0));
    }

    public AlternativeProduct(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.colorName = in.readString();
        this.img = in.readString();
        this.available = in.readByte() != 0;
    }

    public static final Creator<AlternativeProduct> CREATOR = new Creator<AlternativeProduct>() {
        @Override
        public AlternativeProduct createFromParcel(Parcel in) {
            return new AlternativeProduct(in);
        }

        @Override
        public AlternativeProduct[] newArray(int size) {
            return new AlternativeProduct[size];
        }
    };
}
