/*
 * Bundles a token, a list of keys and a string map into one Serializable object, which Gson names
 * "3", "2" and "1". Only the map can be replaced after construction. The constructor stores the
 * list and map it is given as they are, without copying them.
 */
package br.com.calretec.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class RequestBundle  implements Serializable {
    public RequestBundle(String token, List<String> keys, HashMap<String, String> params) {
        this.token = token;
        this.keys = keys;
        this.params = params;
    }

    public String getToken() {
        return token;
    }

    public void setParams(HashMap<String, String> params) {
        this.params = params;
    }

    public HashMap<String, String> getParams() {
        return params;
    }

    public List<String> getKeys() {
        return keys;
    }

    @SerializedName("3")
    private String token;
    @SerializedName("2")
    private List<String> keys;
    @SerializedName("1")
    private HashMap<String, String> params;
}
