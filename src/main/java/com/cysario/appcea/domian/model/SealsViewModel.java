/*
 * Serializable holder for a single product seal flag, plusSize, set from JSON or through the
 * setter.
 */
package com.cysario.appcea.domian.model;

import com.cysario.appcea.util.TrackingError;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class SealsViewModel implements Serializable {

    private boolean plusSize;

    public SealsViewModel(JSONObject jsonObject) {
        try {
            // An absent or JSON-null key leaves plusSize false. A value that cannot be read as a
            // boolean is reported, and the flag keeps its default.
            if(!jsonObject.isNull("plusSize"))
                this.plusSize = jsonObject.getBoolean("plusSize");

        } catch (JSONException e) {
            TrackingError.INSTANCE.send(e);
        }
    }

    public boolean isPlusSize() {
        return plusSize;
    }

    public SealsViewModel() {
    }

    public void setPlusSize(boolean plusSize) {
        this.plusSize = plusSize;
    }
}
