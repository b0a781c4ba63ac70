/*
 * Static wrappers for single framework calls: LocaleList equality, the system default pointer
 * icon, and a map lookup.
 */
package LanleRex;

import android.content.Context;
import android.os.LocaleList;
import android.view.PointerIcon;

import java.util.concurrent.ConcurrentHashMap;

public abstract class CompatHelper {
    public static boolean localeListEquals(Object other, LocaleList list) {
        return list.equals(other);
    }

    public static PointerIcon getDefaultPointerIcon(Context context) {
        int type = PointerIcon.TYPE_DEFAULT;
        return PointerIcon.getSystemIcon(context, type);
    }

    public static Object mapGet(ConcurrentHashMap map, Object key) {
        // Yields null for an absent key; a null key throws NullPointerException, since
        // ConcurrentHashMap rejects null keys.
        return map.getOrDefault(key, null);
    }
}
