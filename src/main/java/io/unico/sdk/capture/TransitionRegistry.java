/*
 * Stores transition entries in a caller-supplied map, keyed by each entry's Kotlin simple class
 * name, and returns lists copied from the stored values.
 */
package io.unico.sdk.capture;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;

public final class TransitionRegistry implements TransitionStore {

    @NotNull
    private final Map<String, TransitionEntry> transitions;

    public TransitionRegistry(@NotNull Map<String, TransitionEntry> map) {
        this.transitions = map;
    }

    @Override
    @NotNull
    public TransitionEntry register(@NotNull TransitionEntry transition) {
        Map<String, TransitionEntry> map = this.transitions;
        // Entries of the same class share a key, so a later registration replaces an earlier one.
        // Classes without a simple name fall back to the entry's hash code.
        String key = Reflection.getOrCreateKotlinClass(transition.getClass()).getSimpleName();
        if (key == null) {
            key = String.valueOf(transition.hashCode());
        }
        map.put(key, transition);
        return transition;
    }

    @Override
    @NotNull
    public List<TransitionEntry> getAll() {
        // The values are copied, so later registrations do not change a list that has already been
        // returned.
        return CollectionsKt.toList(this.transitions.values());
    }
}
