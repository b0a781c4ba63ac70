/*
 * Collects parameters by origin key in an insertion-ordered map. FLAG entries go into a separate
 * nested map, which getParams places under the FLAG_GROUP key. The nested map starts with the FLAG
 * key set to false, and reset swaps in fresh copies of both maps. put always returns true, and a
 * repeated key overwrites its earlier value.
 */
package io.unico.sdk.capture;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class SessionParams implements ParamStore {
    @NotNull
    private Map<String, Object> params = new LinkedHashMap<>();
    @NotNull
    private Map<String, Object> flagged = MapsKt.mutableMapOf(TuplesKt.to(ParamOrigin.FLAG.getKey(), false));

    @Override
    @NotNull
    public Map<String, Object> getParams() {
        // The entry is put again on every call so that it points at the current flagged map even
        // after reset has replaced it; callers receive the live map, not a copy.
        params.put(ParamOrigin.FLAG_GROUP.getKey(), flagged);
        return params;
    }

    @Override
    public boolean put(@NotNull ParamEntry key) {
        switch (key.getOrigin()) {
            case FLAG:
                // For FLAG entries the key is always FLAG's own key, so each put replaces the
                // single flag value instead of adding a new one.
                flagged.put(key.getOrigin().getKey(), key.getValue());
                break ;
            default:
                params.put(key.getOrigin().getKey(), key.getValue());
                break;

        }
        return true;
    }

    @Override
    public boolean reset() {
        params = new LinkedHashMap<>();
        flagged = MapsKt.mutableMapOf(TuplesKt.to(ParamOrigin.FLAG.getKey(), false));
        return true;
    }
}
