/*
 * Holds the Android Context passed to its constructor in one field.
 */
package LanleRex;

import android.content.Context;

public class ResourceHelper {
    private Context context;

    public ResourceHelper(Context context) {
        this.context = context;
    }
}
