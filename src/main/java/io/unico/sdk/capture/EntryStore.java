/*
 * Storage contract for Entry objects: save returns a non-null Entry, and getAll returns the stored
 * entries as a non-null list.
 */
package io.unico.sdk.capture;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface EntryStore {

    @NotNull
    Entry save(@NotNull Entry entry);

    @NotNull
    List<Entry> getAll();
}
