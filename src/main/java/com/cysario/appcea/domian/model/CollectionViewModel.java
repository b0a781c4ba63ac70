/*
 * Holds one collection's id, name and image URL, built either from a JSON object or from a Parcel
 * and written back to a Parcel for passing between Android components. The JSON and Parcel
 * constructors fill the same three fields. writeToParcel must write them in exactly the order the
 * Parcel constructor reads them.
 */
package com.cysario.appcea.domian.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cysario.appcea.util.TrackingError;

import org.json.JSONException;
import org.json.JSONObject;

public class CollectionViewModel implements Parcelable {

    /**
     * The Android framework calls this to rebuild instances from a Parcel; each one goes through
     * the Parcel constructor below.
     */
    public static final Creator<CollectionViewModel> CREATOR = new Creator<CollectionViewModel>() {
        @Override
        public CollectionViewModel createFromParcel(Parcel source) {
            return new CollectionViewModel(source);
        }

        @Override
        public CollectionViewModel[] newArray(int size) {
            return new CollectionViewModel[size];
        }
    };

    private int collectionId;
    private String name;
    private String imageUrl;

    public CollectionViewModel() {

    }

    /**
     * Each key is read only when it is present and non-null, so missing keys leave the defaults of
     * 0 or null. A JSONException, such as a non-numeric collectionId, is reported to TrackingError
     * and construction ends early, leaving any later fields unset.
     */
    public CollectionViewModel(JSONObject data) {
        try {
            if (!data.isNull("collectionId")) {
                this.collectionId = data.getInt("collectionId");
            }

            if (!data.isNull("name")) {
                this.name = data.getString("name");
            }

            if (!data.isNull("imageUrl")) {
                this.imageUrl = data.getString("imageUrl");
            }

        } catch (JSONException e) {
            TrackingError.INSTANCE.send(e);
        }
    }

    /**
     * Reads int, string, string, matching the write order in writeToParcel.
     */
    public CollectionViewModel(Parcel in) {

        this.collectionId = in.readInt();
        this.name = in.readString();
        this.imageUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getCollectionId() {
        return collectionId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public void setCollectionId(int collectionId) {
        this.collectionId = collectionId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Keep this order in step with the Parcel constructor, or name and imageUrl come back
        // swapped or misread.
        dest.writeInt(this.collectionId);
        dest.writeString(this.name);
        dest.writeString(this.imageUrl);
    }
}
