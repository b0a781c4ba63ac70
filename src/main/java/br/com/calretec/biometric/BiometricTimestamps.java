/*
 * Holds a list of long times and converts it to and from the text of a JSON array.
 */
package br.com.calretec.biometric;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/** The times the biometric key was used, stored as a JSON array of numbers. */
public class BiometricTimestamps {
    private final List<Long> timestamps = new ArrayList<>();

    /**
     * Returns the live list, so a caller's additions appear in the next toJson.
     */
    public List<Long> getTimestamps() {
        return timestamps;
    }

    /**
     * Keeps the array's order and duplicates, and throws JSONException if the text is not an array
     * or an element is not a number.
     */
    public static BiometricTimestamps fromJson(String json) throws JSONException {
        BiometricTimestamps result = new BiometricTimestamps();
        JSONArray array = new JSONArray(json);
        for (int i = 0; i < array.length(); i++) {
            result.timestamps.add(array.getLong(i));
        }
        return result;
    }

    public String toJson() {
        return new JSONArray(timestamps).toString();
    }
}
