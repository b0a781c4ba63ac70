/*
 * Wraps one StaticLayout.Builder call that toggles line spacing taken from fallback fonts.
 */
package LanleRex;

import android.text.StaticLayout;

public abstract class StaticLayoutCompat {
    public static void setFallbackLineSpacing(StaticLayout.Builder builder, boolean useFallbackLineSpacing) {
        builder.setUseLineSpacingFromFallbacks(useFallbackLineSpacing);
    }
}
