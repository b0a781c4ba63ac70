/*
 * Wraps one map from string keys to CachedEntry values for storing the cache.
 */
package br.com.calretec.cache;

import java.util.HashMap;

/** The stored form of the cache map. */
public class CachedEntryWrapper {
    private HashMap<String, CachedEntry> entries = new HashMap<>();

    /**
     * Returns the map itself, so edits to it change this wrapper.
     */
    public HashMap<String, CachedEntry> getEntries() {
        return entries;
    }

    public void setEntries(HashMap<String, CachedEntry> entries) {
        this.entries = entries;
    }
}
