/*
 * Holds Entry objects keyed by a short under one slot number, stamps that slot on each entry it
 * stores, and compares tables by slot, size and non-reserved entries.
 */
package io.unico.sdk.capture;

import java.util.HashMap;
import java.util.Map;

class CallbackTable {
    /**
     * indexes() returns this shared array itself, not a copy.
     */
    private static final int[] indexes = {
        0,1,2,3,4
    };

    private final Map<Short, Entry> entries = new HashMap<>();
    private final int slot;

    private int offset = 0;

    public CallbackTable(int slot) {
        this.slot = slot;
    }

    public static int[] indexes() {
        return indexes;
    }

    /**
     * Order follows HashMap iteration, not insertion.
     */
    public Entry[] toArray() {
        return entries.values().toArray( new Entry[entries.size()] );
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (o == null)
            return false;

        if (o instanceof CallbackTable) {
            CallbackTable callback = (CallbackTable)o;
            // Sizes include reserved keys, so a differing count of reserved entries still makes
            // tables unequal.
            if (callback.slot() != slot || callback.size() != size())
                return false;

            for (Entry close : callback.toArray()) {
                // Only entries with keys that KeyUtils does not mark as reserved are compared by
                // value.
                if (!KeyUtils.isReserved(close.key()) && !close.equals(entries.get(close.key())))
                    return false;
            }

            return true;
        }

        return false;
    }

    public int size() {
        return entries.size();
    }

    public int slot() {
        return slot;
    }

    public Entry get(short key) {
        return entries.get(key);
    }

    public Entry put(Entry entry) {
        // Overwrites the entry's slot with this table's; returns the entry previously stored under
        // that key, or null.
        entry.setSlot(slot);
        return entries.put(entry.key(), entry);
    }
}
