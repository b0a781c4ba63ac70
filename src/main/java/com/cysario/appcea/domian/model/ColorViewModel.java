/*
 * Holds one colour entry, filled either by Gson through the @SerializedName keys or by the
 * JSONObject constructor, which reads the same five keys; toString returns the name.
 */
package com.cysario.appcea.domian.model;

import com.cysario.appcea.util.TrackingError;
import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * A colour of a product or of the colour filter. The JSON keys are those of ColorDTO: "imageUrl"
 * fills link and "hexa" fills colorHexa.
 */
public class ColorViewModel extends GenericFilterObject implements Serializable {

    /**
     * The annotations give the JSON keys Gson uses, so renaming a field keeps deserialization
     * working but changing a key string breaks it.
     */
    @SerializedName("color")
    private String color;
    @SerializedName("name")
    private String name;
    @SerializedName("imageUrl")
    private String link;
    @SerializedName("image")
    private String image;
    @SerializedName("hexa")
    private String colorHexa;

    /**
     * Leaves every field null until set by a setter or by Gson.
     */
    public ColorViewModel() {
    }

    public ColorViewModel(JSONObject serverResponse) {
        try {
            // isNull is true for an absent key and for a JSON null, so either leaves the field
            // null and getString is only called on keys that hold a value.
            if (!serverResponse.isNull("color")) {
                this.color = serverResponse.getString("color");
            }
            if (!serverResponse.isNull("name")) {
                this.name = serverResponse.getString("name");
            }
            if (!serverResponse.isNull("imageUrl")) {
                this.link = serverResponse.getString("imageUrl");
            }
            if (!serverResponse.isNull("image")) {
                this.image = serverResponse.getString("image");
            }
            if (!serverResponse.isNull("hexa")) {
                this.colorHexa = serverResponse.getString("hexa");
            }
        } catch (JSONException e) {
            // A JSONException is reported and swallowed, leaving the fields set before it and null
            // after it, so the object is still built.
            TrackingError.INSTANCE.send(e);
        }
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getColorHexa() {
        return colorHexa;
    }

    public void setColorHexa(String colorHexa) {
        this.colorHexa = colorHexa;
    }

    @Override
    public String toString() {
        // May return null when no name was set.
        return name;
    }
}
