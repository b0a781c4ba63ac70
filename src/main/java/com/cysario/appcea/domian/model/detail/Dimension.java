/*
 * Groups the options of one product attribute under a name, together with a visibility flag and
 * the currently selected option. getActualVariations filters out options that point to alternative
 * products, and compareTo orders the color dimension first. The selection lives in a public field
 * that select and clearSelected also change, and it is parceled along with the option list.
 */
package com.cysario.appcea.domian.model.detail;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class Dimension implements Parcelable, Comparable<Dimension> {

    /**
     * Names are compared to these constants ignoring case, so COR or cor also count as color.
     * isColor and isSize throw NullPointerException when name is null.
     */
    private static final String COLOR = "Cor";
    private static final String SIZE = "Tamanho";

    private String name;

    private boolean isVisible;

    private List<DimensionVariation> variations;

    public DimensionVariation selected;

    public Dimension() {}

    public void clearSelected() {
        selected = null;
    }

    /**
     * Builds a new list on every call, keeping only variations whose alternativeId is null. It
     * throws NullPointerException if variations was never set.
     */
    public List<DimensionVariation> getActualVariations() {
        final List<DimensionVariation> variationsOnly = new ArrayList<>();
        for (DimensionVariation dimensionVariation : variations) {
            if (!dimensionVariation.isAlternative()) {
                variationsOnly.add(dimensionVariation);
            }
        }
        return variationsOnly;
    }

    public String getName() {
        return name;
    }

    public DimensionVariation getSelected() {
        return selected;
    }

    public List<DimensionVariation> getVariations() {
        return variations;
    }

    public boolean isColor() {
        return name.equalsIgnoreCase(COLOR);
    }

    public boolean isSize() {
        return name.equalsIgnoreCase(SIZE);
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void select(DimensionVariation variation) {
        selected = variation;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVariations(List<DimensionVariation> variations) {
        this.variations = variations;
    }

    public void setVisible(boolean visible) {
        this.isVisible = visible;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeByte((byte) (isVisible ? 1 : 0));
        dest.writeList(variations);
        dest.writeParcelable(selected, flags);
    }

    public Dimension(Parcel in) {
        this.name = in.readString();
        this.isVisible = in.readByte() != 0;
        // readList appends into an existing list, so an empty list must be created first. The
        // elements come back as DimensionVariation through its class loader.
        this.variations = new ArrayList<DimensionVariation>();
        in.readList(variations, DimensionVariation.class.getClassLoader());
        this.selected = in.readParcelable(DimensionVariation.class.getClassLoader());
    }

    public static final Creator<Dimension> CREATOR = new Creator<Dimension>() {
        @Override
        public Dimension createFromParcel(Parcel in) {
            return new Dimension(in);
        }

        @Override
        public Dimension[] newArray(int size) {
            return new Dimension[size];
        }
    };

    @Override
    public int compareTo(@NonNull Dimension o) {
        // Ignores o and never returns 0. A color dimension compares as smaller and anything else
        // as larger, so sorting puts color ahead of the other dimensions.
        return (this.isColor()) ? -1 : 1;
    }

}
