/*
 * Deprecated holder pairing a top image with a list of products, parcelable so it can be passed
 * between Android components.
 */
package com.cysario.appcea.domian.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

@Deprecated
public class BuyLookViewModel implements Parcelable {

    private String topImage;
    private List<ProductLookViewModel> products;

    public List<ProductLookViewModel> getProducts() {
        return products;
    }

    public String getTopImage() {
        return topImage;
    }

    public void setProducts(List<ProductLookViewModel> products) {
        this.products = products;
    }

    public void setTopImage(String topImage) {
        this.topImage = topImage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only topImage is written, so products does not travel through a Parcel and an instance
     * rebuilt by CREATOR has products null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags){
        dest.writeString(topImage);

    }

    /**
     * Private, so only CREATOR rebuilds from a Parcel; it must read fields in the same order
     * writeToParcel writes them.
     */
    private BuyLookViewModel(Parcel in){
        this.topImage = in.readString();
    }

    public BuyLookViewModel(){}

    public static final Parcelable.Creator<BuyLookViewModel> CREATOR = new Parcelable.Creator<BuyLookViewModel>(){

        @Override
        public BuyLookViewModel createFromParcel(Parcel source) {
            return new BuyLookViewModel(source);
        }

        @Override
        public BuyLookViewModel[] newArray(int size) {
            return new BuyLookViewModel[size];
        }
    };
}
