/*
 * Represents one selectable option of a Dimension. It carries a name, id, image url, an optional
 * link to an alternative product, urgency selection state and two status flags. Equality is by
 * name ignoring case, so a list can find an option by its name. The setters for the two status
 * flags keep invalid and unavailable from both being true.
 */
package com.cysario.appcea.domian.model.detail;

import android.os.Parcel;
import android.os.Parcelable;

@Deprecated
public class DimensionVariation implements Parcelable {

    private String name;
    private String id;
    private String url;
    private String alternativeId;
    private boolean isUrgencySelected;
    private int urgencyQuantity = 0;
    private boolean invalid;
    private boolean unavailable;

    public DimensionVariation() {}

    /**
     * Copies only name, id, url and the two flags. alternativeId and the urgency fields are not
     * copied, so the copy reports isAlternative false, urgencyQuantity 0 and isUrgencySelected
     * false.
     */
    public DimensionVariation copy() {
        final DimensionVariation other = new DimensionVariation();
        other.name = name;
        other.id = id;
        other.url = url;
        other.invalid = invalid;
        other.unavailable = unavailable;
        return other;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof DimensionVariation) {
            DimensionVariation other = (DimensionVariation) obj;

            // Names match ignoring case, so an option named M equals one named m. If either name
            // is null the result is false, even when obj is this same instance.
            if (name != null && other.getName() != null) {
                return name.equalsIgnoreCase(other.getName());
            }
            return false;
        }

        // For any other type this falls back to Object identity. That is false here, because obj
        // cannot be this instance.
        return super.equals(obj);
    }

    public String getAlternativeId() {
        return alternativeId;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getUrgencyQuantity() {
        return urgencyQuantity;
    }

    public String getUrl() {
        return url;
    }

    /**
     * True only when alternativeId is non-null, as set by AlternativeProduct.toDimensionVariation.
     */
    public boolean isAlternative() {
        return alternativeId != null;
    }

    public boolean isInvalid() {
        return invalid;
    }

    public boolean isUnavailable() {
        return unavailable;
    }

    public boolean isUrgencySelected() {
        return isUrgencySelected;
    }

    public void setAlternativeId(String alternativeId) {
        this.alternativeId = alternativeId;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Setting either flag clears the other, so invalid and unavailable are never both true. For
     * example, setUnavailable(true) followed by setInvalid(true) leaves invalid true and
     * unavailable false.
     */
    public void setInvalid(boolean invalid) {
        this.invalid = invalid;
        unavailable = false;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUnavailable(boolean unavailable) {
        this.unavailable = unavailable;
        invalid = false;
    }

    public void setUrgencyQuantity(int urgencyQuantity) {
        this.urgencyQuantity = urgencyQuantity;
    }

    public void setUrgencySelected(boolean urgencySelected) {
        isUrgencySelected = urgencySelected;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only name, id, url, the two state flags and alternativeId are written. After a round trip,
     * isUrgencySelected is false and urgencyQuantity is 0. Order must match the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(id);
        dest.writeString(url);
        dest.writeByte((byte) (invalid ? 1 : 0));
        dest.writeByte((byte) (unavailable ? 1 : 0));
        dest.writeString(alternativeId);
    }

    public DimensionVariation(Parcel in) {
        this.name = in.readString();
        this.id = in.readString();
        this.url = in.readString();
        this.invalid = in.readByte() != 0;
        this.unavailable = in.readByte() != 0;
        this.alternativeId = in.readString();
    }

    public static final Creator<DimensionVariation> CREATOR = new Creator<DimensionVariation>() {
        @Override
        public DimensionVariation createFromParcel(Parcel in) {
            return new DimensionVariation(in);
        }

        @Override
        public DimensionVariation[] newArray(int size) {
            return new DimensionVariation[size];
        }
    };

}
