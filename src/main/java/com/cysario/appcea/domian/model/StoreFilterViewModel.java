/*
 * Parcelable state for a store filter header: its title, the selected entry and a loading flag.
 * The state is kept across Android component boundaries through the CREATOR.
 */
package com.cysario.appcea.domian.model;

import android.os.Parcel;
import android.os.Parcelable;

public class StoreFilterViewModel implements Parcelable {

    public static final Parcelable.Creator<StoreFilterViewModel> CREATOR = new Parcelable.Creator<StoreFilterViewModel>() {
        @Override
        public StoreFilterViewModel createFromParcel(Parcel in) {
            // CREATOR passes 0 as flags, and the public two-argument constructor ignores that
            // value and delegates to the private Parcel reader.
            return new StoreFilterViewModel(in, 0);
        }

        @Override
        public StoreFilterViewModel[] newArray(int size) {
            return new StoreFilterViewModel[size];
        }
    };

    private String headerName;
    private String itenSelected;
    private boolean isLoading;

    public StoreFilterViewModel(Parcel in, int flags) {
        this(in);
    }

    public String getHeaderName() {
        return headerName;
    }

    public String getItenSelected() {
        return itenSelected;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setHeaderName(String headerName) {
        this.headerName = headerName;
    }

    public void setItenSelected(String itenSelected) {
        this.itenSelected = itenSelected;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public StoreFilterViewModel() {
    }

    private StoreFilterViewModel(Parcel in) {
        this.headerName = in.readString();
        this.itenSelected = in.readString();
        // Reads the two strings and then the byte-encoded flag, in the same order writeToParcel
        // writes them. Any non-zero byte means loading.
        this.isLoading = in.readByte() != 0;

    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(headerName);
        dest.writeString(itenSelected);
        dest.writeByte((byte)(isLoading ? 1 : 0));
    }

}
