/*
 * Holds a price filter entry with a display label and a query path, built either from two strings
 * or from a server JSON object.
 */
package com.cysario.appcea.domian.model;

import com.cysario.appcea.util.TrackingError;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class PriceViewModel extends GenericFilterObject implements Serializable {

    private String label;
    private String queryPath;

    public PriceViewModel() {
    }

    public PriceViewModel(String label, String queryPath) {
        this.label = label;
        this.queryPath = queryPath;
    }

    public String getLabel() {
        return label;
    }

    public String getQueryPath() {
        return queryPath;
    }

    @Override
    public String toString() {
        // String conversion yields the label, which is null when the label was never set.
        return label;
    }

    public PriceViewModel(JSONObject serverResponse) {

        try {
            // isNull is true both for a missing key and for a JSON null, so either case leaves the
            // field null; the server key path fills queryPath.
            if (!serverResponse.isNull("label")) {
                this.label = serverResponse.getString("label");
            }
            if (!serverResponse.isNull("path")) {
                this.queryPath = serverResponse.getString("path");
            }
        } catch (JSONException e) {
            // A JSONException is reported and the object keeps whichever fields were read before
            // it.
            TrackingError.INSTANCE.send(e);
        }
    }
}
