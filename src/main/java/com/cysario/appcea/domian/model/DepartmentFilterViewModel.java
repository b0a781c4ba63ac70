/*
 * Represents a department filter option read from JSON and extends GenericFilterObject. Its text
 * form is the department name.
 */
package com.cysario.appcea.domian.model;

import com.cysario.appcea.util.TrackingError;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class DepartmentFilterViewModel extends GenericFilterObject implements Serializable {

    private int code;
    private String queryPath;
    private String name;

    /**
     * queryPath is read from the "path" key and has no setter, so this constructor is its only
     * source. Missing or null keys keep their defaults, and a JSONException is reported and stops
     * any later reads.
     */
    public DepartmentFilterViewModel(JSONObject data) {
        try {
            if (!data.isNull("code")) this.setCode(data.getInt("code"));
            if (!data.isNull("name")) this.setName(data.getString("name"));
            if (!data.isNull("path")) this.queryPath = data.getString("path");
        } catch (JSONException e) {
            TrackingError.INSTANCE.send(e);
        }
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getQueryPath() {
        return queryPath;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the name, which is null if the JSON had no usable "name".
     */
    public String toString() {
        return this.name;
    }
}
