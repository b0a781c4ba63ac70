/*
 * Describes one delivery window by UTC start and end strings, a description and a selected flag.
 * It can travel as a Parcel or through Java serialization, and toJson sends only the start, end
 * and description. equals and hashCode use those same three fields, so the selected flag never
 * affects matching windows in lists or sets.
 */
package com.cysario.appcea.domian.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cysario.appcea.util.TrackingError;

import java.io.Serializable;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class LogisticDeliveryWindows implements Parcelable, Serializable {
    private String endDateUtc;
    private String startDateUtc;
    private String description;
    private boolean selected;

    /**
     * createFromParcel goes through the public (Parcel, int) constructor, which forwards to the
     * private reader.
     */
    public static final Creator<LogisticDeliveryWindows> CREATOR = new Creator<LogisticDeliveryWindows>() {
        @Override
        public LogisticDeliveryWindows createFromParcel(Parcel in) {
            return new LogisticDeliveryWindows(in, 0);
        }

        @Override
        public LogisticDeliveryWindows[] newArray(int size) {
            return new LogisticDeliveryWindows[size];
        }
    };

    public LogisticDeliveryWindows() {
        super();
    }

    /**
     * The flags argument is ignored, and reading is delegated to the private Parcel constructor.
     */
    public LogisticDeliveryWindows(Parcel in, int flags) {
        this(in);
    }

    private LogisticDeliveryWindows(Parcel in) {
        description = in.readString();
        // The flag travels as one byte, 1 for true and 0 for false. Any non-zero byte reads back
        // as true.
        selected = in.readByte() != 0;
        startDateUtc = in.readString();
        endDateUtc = in.readString();
    }

    public String getDescription() {
        return description;
    }

    public String getEndDateUtc() {
        return endDateUtc;
    }

    public boolean getSelected() {
        return selected;
    }

    public String getStartDateUtc() {
        return startDateUtc;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndDateUtc(String endDateUtc) {
        this.endDateUtc = endDateUtc;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setStartDateUtc(String startDateUtc) {
        this.startDateUtc = startDateUtc;
    }

    /**
     * The selected flag is not sent. Null fields drop their keys under org.json put, so a window
     * with only a description yields just that key.
     */
    public JSONObject toJson() {

        JSONObject json = new JSONObject();

        try {
            json.put("startDateUtc", this.startDateUtc);
            json.put("endDateUtc", this.endDateUtc);
            json.put("description", this.description);
        } catch (JSONException e) {
            TrackingError.INSTANCE.send(e);
        }

        return json;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        // Windows with the same start, end and description are equal even when only one is
        // selected, and Objects.equals treats two nulls as equal. Arguments of any other type fall
        // back to Object identity equality.
        if (obj instanceof LogisticDeliveryWindows) {

            LogisticDeliveryWindows w = (LogisticDeliveryWindows) obj;

            return ((Objects.equals(this.getStartDateUtc(), w.getStartDateUtc())
                    && Objects.equals(this.getEndDateUtc(), w.getEndDateUtc())
                    && Objects.equals(this.getDescription(), w.getDescription())));

        } else
            return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal windows always share a hash.
        return Objects.hash(startDateUtc, endDateUtc, description);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Same order as read by the Parcel constructor
        dest.writeString(description);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeString(startDateUtc);
        dest.writeString(endDateUtc);
    }
}
