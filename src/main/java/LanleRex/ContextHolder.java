/*
 * Keeps the Context passed at construction in a private field, with no accessor.
 */
package LanleRex;

import android.content.Context;

public class ContextHolder {
    private Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
