/*
 * Deprecated Parcelable holder of an image id and URL. It can be built from the two values, from a
 * JSON object or from a Parcel, and writeToParcel writes back in the order its Parcel constructor
 * reads.
 */
package com.cysario.appcea.domian.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cysario.appcea.util.TrackingError;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class ImagenViewModel implements Parcelable {

    /**
     * Rebuilds instances through the Parcel constructor when the framework unparcels them.
     */
    public static final Creator<ImagenViewModel> CREATOR = new Creator<ImagenViewModel>() {
        @Override
        public ImagenViewModel createFromParcel(Parcel source) {
            return new ImagenViewModel(source);
        }

        @Override
        public ImagenViewModel[] newArray(int size) {
            return new ImagenViewModel[size];
        }
    };

    private int imageId;
    private String imageUrl;

    public ImagenViewModel() {
        super();
    }


    public ImagenViewModel(int imageId, String imageUrl) {
        this.imageId = imageId;
        this.imageUrl = imageUrl;
    }

    /**
     * Keys that are missing or null leave imageId at 0 and imageUrl at null. A JSONException, such
     * as a non-numeric imageId, is reported and skips imageUrl.
     */
    public ImagenViewModel(JSONObject data) {
        try {
            if (!data.isNull("imageId")) this.imageId = data.getInt("imageId");
            if (!data.isNull("imageUrl")) this.imageUrl = data.getString("imageUrl");
        } catch (JSONException e) {
            TrackingError.INSTANCE.send(e);
        }
    }

    /**
     * Reads int then string, the order writeToParcel writes.
     */
    public ImagenViewModel(Parcel in) {

        this.imageId = in.readInt();
        this.imageUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The int field is widened to long on return, while setImageId takes an int, so values never
     * leave the int range.
     */
    public long getImageId() {
        return imageId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeInt(this.imageId);
        dest.writeString(this.imageUrl);
    }


}
