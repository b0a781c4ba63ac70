/*
 * A size entry that can be built by JSONObject parsing of the keys name and size, or empty and
 * filled by setters; toString shows the name.
 */
package com.cysario.appcea.domian.model;

import com.cysario.appcea.util.TrackingError;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * A size filter entry: name is shown, size is the value sent in the query.
 */
public class SizeViewModel extends GenericFilterObject implements Serializable {

    private String name;
    private String size;

    public SizeViewModel() {
    }

    public SizeViewModel(JSONObject serverResponse) {
        try {
            // A missing or JSON-null key leaves its field null; a JSONException is reported
            // through TrackingError and leaves the remaining field unset.
            if (!serverResponse.isNull("name")) {
                this.name = serverResponse.getString("name");
            }
            if (!serverResponse.isNull("size")) {
                this.size = serverResponse.getString("size");
            }
        } catch (JSONException e) {
            TrackingError.INSTANCE.send(e);
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    @Override
    public String toString() {
        // Null when no name was set.
        return name;
    }
}
